/*
 * Dialog confirm callback that reopens the video link dialog on the editor activity, so the user
 * can enter another link.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class VideoErrorDialogCallback implements MessageDialog.ConfirmCallback {
    public final VideoTitleResolver resolver;

    public VideoErrorDialogCallback(VideoTitleResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public void onConfirm() {
        EditorActivity.showVideoLinkDialog(resolver.clickListener.dialogListener.activity);
    }
}
