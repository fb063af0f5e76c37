package com.valmerix.activity;

import android.app.Activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Handles the response to saving a class message from the editor screen.
 */
public final class EditorSaveResolver extends ResponseResolver<ApiResponse> {
    public final EditorActivity activity;

    public EditorSaveResolver(EditorActivity activity, Activity context, String tag) {
        super(context, true, true, "Class_SaveClassMessage", tag);
        this.activity = activity;
    }

    /**
     * Setting RESULT_OK before finish makes the calling activity receive a success result.
     */
    @Override
    public void success(ApiResponse body) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    /**
     * This override does nothing, so the editor stays open and no result is set.
     */
    @Override
    public final void onApiError(APIError error) {
    }
}
