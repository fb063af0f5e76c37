/*
 * Confirm callback for a MessageDialog whose onConfirm does nothing.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class EmptyDialogAction implements MessageDialog.ConfirmCallback {
    @Override
    public final void onConfirm() {
    }
}
