/*
 * Passes a successful Class_GetClassDetail reply on to LeaderboardViewModel's classDetailsData; an
 * API error leaves that LiveData unchanged.
 */
package com.valmerix.leaderboardgroupchat;

import android.app.Activity;

import com.valmerix.datamodels.ClassDetails;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Hands the Class_GetClassDetail reply to the view model's classDetailsData.
 */
public final class ClassDetailsResolver extends ResponseResolver<ClassDetails> {
    public final LeaderboardViewModel viewModel;

    public ClassDetailsResolver(LeaderboardViewModel viewModel, Activity activity, String params) {
        // ResponseResolver receives the api name and the params text of the request.
        super(activity, "Class_GetClassDetail", params);
        this.viewModel = viewModel;
    }

    @Override
    public void success(ClassDetails response) {
        // setValue notifies active observers at once and must be called on the main thread.
        viewModel.classDetailsData.setValue(response);
    }

    @Override
    public void onApiError(APIError error) {
    }
}
