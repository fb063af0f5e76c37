/*
 * Receives the reply to a remove-user request sent by GroupDetailViewModel.removeUserFromClass and
 * sets it on that view model's removeUserResult, which the method returned to its caller.
 */
package com.valmerix.leaderboardgroupchat;

import android.app.Activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class RemoveUserFromClassResolver extends ResponseResolver<ApiResponse> {
    public final GroupDetailViewModel viewModel;

   public RemoveUserFromClassResolver(GroupDetailViewModel vm,Activity activity,String logParam) {
        super(activity, true, true, "Class_RemoveUserFromClass",logParam);
        this.viewModel = vm;
    }

    @Override
    public void success(ApiResponse response) {
        // Observers registered on removeUserResult are notified from here.
        viewModel.removeUserResult.setValue(response);
    }

    @Override
    public final void onApiError(APIError error) {
        error.getMessage();
    }
}
