/*
 * Confirm callback for the chat warning dialog; confirming triggers no further action.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class ChatWarningCallback implements MessageDialog.ConfirmCallback {
    @Override
    public final void onConfirm() {}
}
