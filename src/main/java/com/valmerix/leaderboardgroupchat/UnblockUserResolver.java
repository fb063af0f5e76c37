/*
 * Receives the reply to an unblock-user request and sets it on the GroupDetailViewModel's
 * unblockResult, notifying that LiveData's observers.
 */
package com.valmerix.leaderboardgroupchat;

import android.app.Activity;
import android.util.Log;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class UnblockUserResolver extends ResponseResolver<ApiResponse> {
  public final GroupDetailViewModel viewModel;

  public UnblockUserResolver(GroupDetailViewModel vm,Activity activity,String logParam) {
    super(activity, true, true, "Class_UnblockUserFromClass",logParam);
    this.viewModel = vm;
  }

  @Override
  public void success(ApiResponse response) {
    // Logs at error level under the GroupDetailViewModel tag on every successful reply, before the
    // value is set.
    Log.e("GroupDetailViewModel", "calling unblock from viewmodel");
    viewModel.unblockResult.setValue(response);
  }

  @Override
  public final void onApiError(APIError error) {
    error.getMessage();
  }
}
