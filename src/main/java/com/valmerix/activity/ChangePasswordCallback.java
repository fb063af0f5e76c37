/*
 * Handles the ChangePassword reply. Each successful response shows its message in a long toast,
 * and the activity closes only when the status field is 200. onApiError does nothing here, so
 * after an API error the screen stays open.
 */
package com.valmerix.activity;

import android.widget.Toast;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Result of ChangePassword: the server message is shown, and on 200 the screen closes.
 */
public final class ChangePasswordCallback extends ResponseResolver<ApiResponse> {

    public final ChangePasswordActivity activity;

    public ChangePasswordCallback(SubmitClickListener submitClickListener, ChangePasswordActivity activity, String paramsJson) {
        super(activity, "ChangePassword", paramsJson);
        this.activity = activity;
    }

    @Override
    public void success(ApiResponse apiResponse) {
        Toast.makeText(activity, apiResponse.getMessage(), Toast.LENGTH_LONG).show();
        if (apiResponse.getStatus() == 200) {
            activity.finish();
        }
    }

    @Override
    public final void onApiError(APIError error) {

    }
}
