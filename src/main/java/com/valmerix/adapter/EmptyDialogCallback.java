/*
 * A confirm callback that does nothing, for dialogs that need no action after confirming.
 */
package com.valmerix.adapter;

import com.valmerix.commondialog.MessageDialog;

public final class EmptyDialogCallback implements MessageDialog.ConfirmCallback {
    public EmptyDialogCallback() {
    }

    @Override
    public final void onConfirm() {
    }
}
