/*
 * Handles the reply to the "AddFeedback" request. Both the error and success callbacks are empty,
 * so the outcome of the call is dropped and the user sees nothing from it.
 */
package com.valmerix.activity;

import android.app.Activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class AddFeedbackResolver extends ResponseResolver<ApiResponse> {
    public AddFeedbackResolver(Activity activity, String params) {
        super(activity, "AddFeedback", params);
    }

    @Override
    public final void onApiError(APIError error) {
    }

    @Override
    public void success(ApiResponse apiResponse) {
    }
}
