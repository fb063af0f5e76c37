/*
 * Lowers the dynamic test's question count by the default step when the count is above 5, logs the
 * click, and always rewrites the count label. For example, with a step of 5, a count of 10 goes to
 * 5, and later clicks leave it at 5.
 */
package com.valmerix.fragment;

import android.view.View;

public final class QuestionCountDecreaseListener implements View.OnClickListener {
    public final DynamicTestBottomSheet fragment;

    public QuestionCountDecreaseListener(DynamicTestBottomSheet fragment) {
        this.fragment=fragment;
    }
    @Override
    public void onClick(View view) {
        if (fragment.questionCount > 5) {
            fragment.analytics.logEvent("DynamicTest_no_of_ques_decrease_click", null);
            fragment.questionCount -= fragment.defaultCount;
        }
        fragment.binding.tvQNumber.setText(""+fragment.questionCount);
    }
}
