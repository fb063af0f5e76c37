/*
 * Passes a successful Class_GetTestDetails reply to LeaderboardViewModel's testDetailsLiveData; on
 * an API error nothing is posted, so observers keep the last value.
 */
package com.valmerix.leaderboardgroupchat;

import android.app.Activity;

import com.valmerix.datamodels.ClassTestDetails;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Hands the Class_GetTestDetails reply to the view model's testDetailsLiveData.
 */
public final class ClassTestDetailsResolver extends ResponseResolver<ClassTestDetails> {
    public final LeaderboardViewModel viewModel;

    public ClassTestDetailsResolver(LeaderboardViewModel viewModel, Activity activity, String params) {
        // The api name and params text go to ResponseResolver.
        super(activity, "Class_GetTestDetails", params);
        this.viewModel = viewModel;
    }

    @Override
    public void success(ClassTestDetails response) {
        // Each reply replaces the previous value; an observer that starts later still receives the
        // latest one.
        viewModel.testDetailsLiveData.setValue(response);
    }

    @Override
    public void onApiError(APIError error) {
    }
}
