/*
 * Handles the reply to the practice stats request. It stores the user's remaining dynamic test
 * count on the activity and shows the free-tests text and the unlimited-tests offer.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.view.View;

import com.valmerix.StringResources;
import com.valmerix.datamodels.UserDynamicTestCountResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class PracticeStatsResolver2 extends ResponseResolver<UserDynamicTestCountResponse> {
    public final DynamicTestActivity activity;

    public PracticeStatsResolver2(DynamicTestActivity dynamicTestActivity, Activity activity, String params) {
        super(activity, true, true, "quizResultPracticeStats", params);
        this.activity = dynamicTestActivity;
    }

    /**
     * Errors are ignored, so the free-tests text and the offer layout keep their earlier
     * visibility.
     */
    @Override // com.valmerix.retrofit2.ResponseResolver
    public final void onApiError(APIError aPIError) {
    }

    @Override // com.valmerix.retrofit2.ResponseResolver
    public void success(UserDynamicTestCountResponse userDynamicTestCountResponse) {
        int count = userDynamicTestCountResponse.getCount();
        DynamicTestActivity dynamicTestActivity = this.activity;
        // The count is stored on the activity first, and the text below reads it back from there.
        dynamicTestActivity.dynamicTestCount = count;
        dynamicTestActivity.binding.freeTestsText.setVisibility(View.VISIBLE);
        // This event is logged on every successful reply, before the text is filled in.
        dynamicTestActivity.analytics.logEvent("DynamicTest_unlimited_dyna_test_ad_view", null);
        // For example, a count of 3 gives "3" followed by the free_practice_tests string. A count
        // of zero or less uses the fixed free_0_practice_tests text instead.
        if (dynamicTestActivity.dynamicTestCount > 0) {
            dynamicTestActivity.binding.freeTestsText.setText(dynamicTestActivity.dynamicTestCount + dynamicTestActivity.getString(StringResources.free_practice_tests));
        } else {
            dynamicTestActivity.binding.freeTestsText.setText(StringResources.free_0_practice_tests);
        }
        dynamicTestActivity.binding.unlimitedTestsText.setText(StringResources.get_unlimited_tests);
        dynamicTestActivity.binding.unlimitedTestsLayout.setVisibility(View.VISIBLE);
    }
}
