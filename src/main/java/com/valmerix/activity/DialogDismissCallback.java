/*
 * MessageDialog confirm callback with an empty onConfirm, for dialogs that need no follow-up.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class DialogDismissCallback implements MessageDialog.ConfirmCallback {
    @Override
    public final void onConfirm() {
    }
}
