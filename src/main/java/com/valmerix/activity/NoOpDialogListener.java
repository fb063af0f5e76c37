/*
 * Confirm callback for a message dialog that does nothing when confirmed.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class NoOpDialogListener implements MessageDialog.ConfirmCallback {

    @Override
    public void onConfirm() {
        // Intentionally no-op.
    }
}
