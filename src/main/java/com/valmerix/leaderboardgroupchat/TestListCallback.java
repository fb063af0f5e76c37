/*
 * Passes a successful Class_TestList reply to LeaderboardViewModel's testListLiveData; on an API
 * error nothing is posted and the last list stays.
 */
package com.valmerix.leaderboardgroupchat;

import android.app.Activity;

import com.valmerix.datamodels.RadioOption;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

/**
 * Hands the Class_TestList reply to the view model's testListLiveData.
 */
public final class TestListCallback extends ResponseResolver<ArrayList<RadioOption>> {
    public final LeaderboardViewModel viewModel;

    public TestListCallback(LeaderboardViewModel viewModel, Activity activity, String params) {
        // The api name and params text go to ResponseResolver.
        super(activity, "Class_TestList", params);
        this.viewModel = viewModel;
    }

    @Override
    public void success(ArrayList<RadioOption> response) {
        // The list is posted as received, null or empty included.
        viewModel.testListLiveData.setValue(response);
    }

    @Override
    public void onApiError(APIError error) {
    }
}
