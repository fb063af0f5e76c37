package com.valmerix.adapter;

import android.app.Activity;

import com.valmerix.activity.ReplyActivity;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Handles the result of a forum delete call. The two flags and the "Forum_Delete" tag are passed
 * on to ResponseResolver.
 */
public final class ForumDeleteResolver extends ResponseResolver<ApiResponse> {
    public final ReplyAdapter adapter;

    public ForumDeleteResolver(ReplyAdapter replyAdapter, Activity activity, String params) {
        super(activity, true, true, "Forum_Delete", params);
        this.adapter = replyAdapter;
    }

    @Override
    public final void onApiError(APIError error) {
    }

    @Override
    public void success(ApiResponse apiResponse) {
        ReplyAdapter.ReplyCallback replyCallback = this.adapter.replyCallback;
        // On success the reply list is reset. This assumes the adapter's activity is the
        // ReplyActivity, and the cast fails for any other type.
        if (replyCallback != null) {
            ReplyActivity.resetReplies((ReplyActivity) this.adapter.activity);
        }
    }
}
