/*
 * Confirm callback for the post reply warning dialog; confirming does nothing.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class WarningDialogCallback implements MessageDialog.ConfirmCallback {
    @Override
    public final void onConfirm() {
    }
}
