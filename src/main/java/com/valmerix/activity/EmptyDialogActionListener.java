package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

/**
 * Confirm callback for dialogs that need no action.
 */
public final class EmptyDialogActionListener implements MessageDialog.ConfirmCallback {
    @Override
    public final void onConfirm() {
            // No action needed when dialog confirms
    }
}
