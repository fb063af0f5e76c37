/*
 * Confirm callback for a message dialog that takes no action when confirmed.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class EmptyDialogCallback6 implements MessageDialog.ConfirmCallback {
    @Override
    public final void onConfirm() {
        // Intentionally empty: no-op
    }
}
