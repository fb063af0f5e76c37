/*
 * Confirm callback for dialogs where confirming needs no further action.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

/**
 * Do nothing
 */
public final class EmptyDialogCallback3 implements MessageDialog.ConfirmCallback {
    @Override
    public final void onConfirm() {
    }
}
