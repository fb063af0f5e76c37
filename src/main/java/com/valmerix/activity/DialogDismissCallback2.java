/*
 * Confirm callback for a message dialog whose onConfirm does nothing.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class DialogDismissCallback2 implements MessageDialog.ConfirmCallback {
    @Override
    public final void onConfirm() {
    }
}
