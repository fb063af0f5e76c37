/*
 * Confirm callback for a message dialog whose confirm action is left empty.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class NoOpDialogCallback2 implements MessageDialog.ConfirmCallback {
    @Override
    public final void onConfirm() {
        // Intentionally empty: no-op
    }
}
