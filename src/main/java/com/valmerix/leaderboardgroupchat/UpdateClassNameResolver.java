/*
 * Receives the reply to the rename request made in GroupDetailViewModel.updateClassName and sets
 * it on updateNameResult, the LiveData that method returned.
 */
package com.valmerix.leaderboardgroupchat;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class UpdateClassNameResolver extends ResponseResolver<ApiResponse> {
	public final GroupDetailViewModel viewModel;

	/**
	 * Accepts only a GroupDetailActivity, the type that updateClassName passes in.
	 */
	public UpdateClassNameResolver(GroupDetailViewModel vm,GroupDetailActivity grpDetailActivity,String logParam) {
		super(grpDetailActivity, true, true, "Class_UpdateClassName",logParam);
		this.viewModel = vm;
	}

	@Override
	public void success(ApiResponse response) {
		viewModel.updateNameResult.setValue(response);
	}

	@Override
	public final void onApiError(APIError error) {
		error.getMessage();
	}
}
