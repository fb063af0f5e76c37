/*
 * Confirm callback for the upload error dialog that does nothing when confirmed.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class UploadErrorDialogCallback implements MessageDialog.ConfirmCallback {
    @Override
    public void onConfirm() {

    }
}
