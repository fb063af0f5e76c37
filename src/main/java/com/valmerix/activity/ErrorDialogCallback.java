/*
 * When the user confirms the error dialog for a failed title lookup, it reopens the video-link
 * dialog on the same EditorActivity. The activity is reached through the resolver, the click
 * listener and the dialog listener in turn.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class ErrorDialogCallback implements MessageDialog.ConfirmCallback {
    public final YouTubeTitleResolver titleResolver;

    public ErrorDialogCallback(YouTubeTitleResolver youTubeTitleResolver) {
        this.titleResolver = youTubeTitleResolver;
    }

    @Override
    public final void onConfirm() {
        EditorActivity.showVideoLinkDialog(this.titleResolver.clickListener.listener.activity);
    }
}
