/*
 * Relays the reply to the "Class_LeaveClass" request. On success the ApiResponse is placed in the
 * view model's blockResult LiveData for its observers.
 */
package com.valmerix.leaderboardgroupchat;

import android.app.Activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class LeaveClassResolver extends ResponseResolver<ApiResponse> {
    public final GroupDetailViewModel viewModel;

    public LeaveClassResolver(GroupDetailViewModel groupDetailViewModel, Activity activity, String params) {
        super(activity, true, true, "Class_LeaveClass", params);
        this.viewModel = groupDetailViewModel;
    }

    @Override
    public final void onApiError(APIError error) {
        error.getMessage();
    }

    @Override
    public void success(ApiResponse apiResponse) {
        // setValue has to be called on the main thread, and any active blockResult observer runs
        // synchronously inside this call.
        this.viewModel.blockResult.setValue(apiResponse);
    }
}
