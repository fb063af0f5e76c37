package com.valmerix.activity;

import android.app.Activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Handles the response to saving a class message from the forum screen.
 */
public final class ForumSaveResolver extends ResponseResolver<ApiResponse> {
    public final ForumActivity2 activity;

    public ForumSaveResolver(ForumActivity2 activity, ForumActivity2 context, String tag) {
        super(context, true, true, "Class_SaveClassMessage", tag);
        this.activity = activity;
    }

    /**
     * The result has to be set before finish so the caller receives RESULT_OK.
     */
    @Override
    public void success(ApiResponse body) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    /**
     * This override does nothing, so the screen stays open with no result set.
     */
    @Override
    public final void onApiError(APIError error) {
    }
}
