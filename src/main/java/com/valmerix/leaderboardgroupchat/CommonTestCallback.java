/*
 * Passes a successful Class_CommonTest reply to LeaderboardViewModel's commonTestLiveData; an API
 * error posts nothing, so the LiveData keeps its last list.
 */
package com.valmerix.leaderboardgroupchat;

import android.app.Activity;

import com.valmerix.datamodels.ClassTestModel;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

/**
 * Hands the Class_CommonTest reply to the view model's commonTestLiveData.
 */
public final class CommonTestCallback extends ResponseResolver<ArrayList<ClassTestModel>> {
    public final LeaderboardViewModel viewModel;

    public CommonTestCallback(LeaderboardViewModel viewModel, Activity activity, String params) {
        // ResponseResolver receives the api name and the params text.
        super(activity, "Class_CommonTest", params);
        this.viewModel = viewModel;
    }

    @Override
    public void success(ArrayList<ClassTestModel> response) {
        // A null or empty list is posted as is; observers must handle both.
        viewModel.commonTestLiveData.setValue(response);
    }

    @Override
    public void onApiError(APIError error) {
    }
}
