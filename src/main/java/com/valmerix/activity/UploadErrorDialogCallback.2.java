/*
 * Confirm callback that does nothing, used for the upload error message so its button only closes
 * the dialog.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class UploadErrorDialogCallback implements MessageDialog.ConfirmCallback {
    public UploadErrorDialogCallback() {
    }

    @Override
    public final void onConfirm() {
    }
}
