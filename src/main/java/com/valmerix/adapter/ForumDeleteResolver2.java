/*
 * Handles the response to a forum-post delete request. On success it shows a "Deleted
 * successfully" toast through the forum adapter's activity, and API errors are ignored. The super
 * constructor receives "Forum_Delete" together with the caller's event name.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.widget.Toast;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class ForumDeleteResolver2 extends ResponseResolver<ApiResponse> {
    public final ForumAdapter forumAdapter;
    public final boolean refreshEnabled;

    public ForumDeleteResolver2(ForumAdapter forumAdapter, Activity activity, String event) {
        super(activity, true, true, "Forum_Delete", event);
        this.forumAdapter = forumAdapter;
        // Always false here, so success never calls listener.onDismiss.
        this.refreshEnabled = false;
    }

    /**
     * Errors produce no toast and no callback.
     */
    @Override
    public final void onApiError(APIError error) {
    }

    @Override
    public void success(ApiResponse response) {
        ForumAdapter adapter = this.forumAdapter;
        ForumAdapter.PostActionListener listener = adapter.listener;
        if (listener != null && this.refreshEnabled) {
            listener.onDismiss();
        }
        Toast.makeText(adapter.activity, "Deleted successfully", Toast.LENGTH_SHORT).show();
    }
}
