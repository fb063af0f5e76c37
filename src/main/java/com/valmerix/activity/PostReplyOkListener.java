/*
 * Positive-button handler for the dialog that SavePostReplyResolver shows. It keeps the resolver
 * and the server response and hands the follow-up to PostReplyCheckRunnable through the activity's
 * runOnUiThread.
 */
package com.valmerix.activity;

import android.content.DialogInterface;

import com.valmerix.datamodels.ApiResponse;

public final class PostReplyOkListener implements DialogInterface.OnClickListener {
    public final SavePostReplyResolver resolver;

    public final ApiResponse response;

    public PostReplyOkListener(SavePostReplyResolver savePostReplyResolver, ApiResponse apiResponse) {
        this.resolver = savePostReplyResolver;
        this.response = apiResponse;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.resolver.activity.runOnUiThread(new PostReplyCheckRunnable(this));
    }
}
