/*
 * Response resolver for the save-user-data call, tagged "SaveUserData_FirstAppCall". Its success
 * and error handlers do nothing, so the result of that call is ignored.
 */
package com.valmerix.activity;

import android.app.Activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class SaveUserDataResolver extends ResponseResolver<ApiResponse> {
    public SaveUserDataResolver(Activity activity, String params) {
        super(activity, "SaveUserData_FirstAppCall", params);
    }

    @Override
    public void success(ApiResponse response) {
    }

    @Override
    public void onApiError(APIError error) {
    }
}
