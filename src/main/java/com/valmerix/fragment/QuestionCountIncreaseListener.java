/*
 * On tap, raises the dynamic test sheet's question count by one step, bounded by the questions
 * available at the chosen difficulty, and shows the result.
 */
package com.valmerix.fragment;

import android.view.View;

public final class QuestionCountIncreaseListener implements View.OnClickListener {
    public final DynamicTestBottomSheet fragment;
    
    public QuestionCountIncreaseListener(DynamicTestBottomSheet dynamicTestBottomSheet) {
        fragment = dynamicTestBottomSheet;
    }
    
    @Override
    public final void onClick(View view) {
        fragment.analytics.logEvent("DynamicTest_no_of_ques_increase_click", null);
        // Steps stop once the count is 90 or more. The test uses the value before adding, so one
        // step may pass 90 if the pool allows.
        if (fragment.questionCount < 90) {
            // Difficulties 1, 2, 3 and 0 use the easy, medium, hard and mixed pools. For example,
            // count 20, step 5 and pool 22 leave the count at 20, since 25 exceeds 22.
            if (fragment.difficulty == 1 && fragment.questionCount + fragment.defaultCount <= fragment.easyCount) {
                fragment.questionCount += fragment.defaultCount;
            }
            
            if (fragment.difficulty == 2 && fragment.questionCount + fragment.defaultCount <= fragment.mediumCount) {
                fragment.questionCount += fragment.defaultCount;
            }
            
            if (fragment.difficulty == 3 && fragment.questionCount + fragment.defaultCount <= fragment.hardCount) {
                fragment.questionCount += fragment.defaultCount;
            }
            
            if (fragment.difficulty == 0 && fragment.questionCount + fragment.defaultCount <= fragment.mixedCount) {
                fragment.questionCount += fragment.defaultCount;
            }
        }
        // The label is refreshed even when the count did not change.
        fragment.binding.tvQNumber.setText("" + fragment.questionCount);
    }
}
