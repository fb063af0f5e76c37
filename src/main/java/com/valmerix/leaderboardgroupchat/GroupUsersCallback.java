/*
 * Passes a successful Class_GetClassUsers reply to GroupDetailViewModel's classDetailsLiveData; an
 * API error posts nothing, leaving the last value in place.
 */
package com.valmerix.leaderboardgroupchat;

import android.app.Activity;

import com.valmerix.datamodels.ClassInfo;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Hands the class members reply to the view model's classDetailsLiveData.
 */
public final class GroupUsersCallback extends ResponseResolver<ClassInfo> {
    public final GroupDetailViewModel viewModel;

    public GroupUsersCallback(GroupDetailViewModel viewModel, Activity activity, String params) {
        // The two flags go to ResponseResolver along with the api name and params text.
        super(activity, true, true, "Class_GetClassUsers", params);
        this.viewModel = viewModel;
    }

    @Override
    public void success(ClassInfo response) {
        // setValue runs on the main thread and notifies active observers straight away.
        viewModel.classDetailsLiveData.setValue(response);
    }

    @Override
    public void onApiError(APIError error) {
    }
}
