/*
 * Confirm callback whose onConfirm does nothing when the dialog is confirmed.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class EmptyDialogListener implements MessageDialog.ConfirmCallback {
    @Override
    public final void onConfirm() {
    }
}
