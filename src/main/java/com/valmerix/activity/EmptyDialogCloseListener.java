/*
 * Supplies a MessageDialog confirm callback whose onConfirm performs no action.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class EmptyDialogCloseListener implements MessageDialog.ConfirmCallback {
    @Override
    public final void onConfirm() {
            // No action needed
    }
}
