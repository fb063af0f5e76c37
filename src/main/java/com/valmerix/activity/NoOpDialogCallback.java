/*
 * Confirm callback that does nothing when the dialog is confirmed.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class NoOpDialogCallback implements MessageDialog.ConfirmCallback {

    @Override
    public void onConfirm() {

    }
}
