package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

/**
 * Confirm callback for a message dialog that only needs to close.
 */
public final class NoOpDialogListener3 implements MessageDialog.ConfirmCallback {
    @Override public void onConfirm() { }
}
