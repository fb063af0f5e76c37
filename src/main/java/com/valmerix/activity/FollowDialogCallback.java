/*
 * Confirm callback used by FollowResolver's warning dialog; onConfirm does nothing, so confirming
 * starts no further action.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class FollowDialogCallback implements MessageDialog.ConfirmCallback {
    @Override // com.valmerix.commondialog.MessageDialog.ConfirmCallback
    public final void onConfirm() {
    }
}
