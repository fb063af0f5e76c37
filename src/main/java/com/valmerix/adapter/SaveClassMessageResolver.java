/*
 * Handles the reply to the class-message save request made for a TestListAdapter. On success, the
 * adapter's activity returns RESULT_OK to its caller and finishes; onApiError does nothing here.
 */
package com.valmerix.adapter;

import android.app.Activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class SaveClassMessageResolver extends ResponseResolver<ApiResponse> {
    public final TestListAdapter host;

    @Override
    public void success(ApiResponse apiResponse) {
        host.activity.setResult(Activity.RESULT_OK);
        host.activity.finish();
    }

    public SaveClassMessageResolver(TestListAdapter testListAdapter, Activity activity, String params) {
        super(activity, true, true, "Class_SaveClassMessage", params);
        host = testListAdapter;
    }

    @Override
    public final void onApiError(APIError apiError) {
    }
}
