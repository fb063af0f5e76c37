/*
 * Receives the reply to the Class_SaveClassMessage request made from AttachDocumentAdapter and
 * closes its activity with RESULT_OK once the request succeeds.
 */
package com.valmerix.adapter;

import android.app.Activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class SaveClassMessageResolver2 extends ResponseResolver<ApiResponse> {

    public final AttachDocumentAdapter screen;

    public SaveClassMessageResolver2(AttachDocumentAdapter screen, Activity activity, String requestStr) {
        super(activity, true, true, "Class_SaveClassMessage", requestStr);
        this.screen = screen;
    }

    /**
     * Errors add no handling here, so the activity stays open.
     */
    @Override
    public void onApiError(APIError error) {
    }

    @Override
    public void success(ApiResponse response) {
        // The response body is not inspected; any successful reply sets RESULT_OK and closes the
        // screen.
        screen.activity.setResult(Activity.RESULT_OK);
        screen.activity.finish();
    }
}
