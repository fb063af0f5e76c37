/*
 * Confirm callback that does nothing when the message dialog's button is pressed.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class DialogDismissListener implements MessageDialog.ConfirmCallback {
    @Override
    public final void onConfirm() {

    }
}
