/*
 * Delivers the reply to a class-deletion request into the deleteClassResult LiveData of the
 * GroupDetailViewModel it was built with, so screens observing that view model see the outcome.
 */
package com.valmerix.leaderboardgroupchat;

import android.app.Activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class DeleteClassResolver extends ResponseResolver<ApiResponse> {
  public final GroupDetailViewModel viewModel;

  public DeleteClassResolver(GroupDetailViewModel vm,Activity activity,String logParam) {
    super(activity, true, true, "Class_DeleteClass",logParam);
    this.viewModel = vm;
  }

  @Override
  public void success(ApiResponse response) {
    // setValue must run on the main thread and notifies active observers straight away.
    viewModel.deleteClassResult.setValue(response);
  }

  @Override
  public final void onApiError(APIError error) {
    error.getMessage();
  }
}
