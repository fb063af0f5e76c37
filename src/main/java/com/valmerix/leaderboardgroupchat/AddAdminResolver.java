/*
 * Relays the reply to the "Class_AddAdmin" request. On success the ApiResponse goes into the view
 * model's leaveResult LiveData, whose observers react to it.
 */
package com.valmerix.leaderboardgroupchat;

import android.app.Activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class AddAdminResolver extends ResponseResolver<ApiResponse> {
    public final GroupDetailViewModel viewModel;

    public AddAdminResolver(GroupDetailViewModel groupDetailViewModel, Activity activity, String params) {
        super(activity, true, true, "Class_AddAdmin", params);
        this.viewModel = groupDetailViewModel;
    }

    @Override
    public final void onApiError(APIError error) {
        error.getMessage();
    }

    @Override
    public void success(ApiResponse apiResponse) {
        // LiveData.setValue must run on the main thread, and it calls every currently active
        // leaveResult observer before it returns.
        this.viewModel.leaveResult.setValue(apiResponse);
    }
}
