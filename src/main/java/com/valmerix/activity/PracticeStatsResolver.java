/*
 * Handles the practice-stats count response for the dynamic test screen. On success it writes the
 * count into a shared static in AppConstants and logs an ad-view event. Errors change nothing.
 */
package com.valmerix.activity;

import android.app.Activity;

import com.valmerix.constant.AppConstants;
import com.valmerix.datamodels.UserDynamicTestCountResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Stores the practice stats count and logs the ad view.
 */
public final class PracticeStatsResolver extends ResponseResolver<UserDynamicTestCountResponse> {

    public final DynamicPopularTestActivity activity;

    public PracticeStatsResolver(DynamicPopularTestActivity activity,
                                 Activity ctx,
                                 String maxRequestId) {
        super(ctx, false, false, "quizResultPracticeStats", maxRequestId);
        this.activity = activity;
    }

    @Override
    public void success(UserDynamicTestCountResponse response) {
        response.getCount();
        // The static field is global, so every screen that reads it sees the latest count.
        AppConstants.NO_POSITION = response.getCount();
        activity.firebaseAnalytics.logEvent("DynamicTest_unlimited_dyna_test_ad_view", null);
    }

    @Override
    public final void onApiError(APIError apiError) {
        apiError.getErrorMessage();
    }
}
