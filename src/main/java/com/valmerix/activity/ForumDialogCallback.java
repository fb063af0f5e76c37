/*
 * MessageDialog confirm callback with an empty onConfirm, used by the forum discuss reply for its
 * plain error message.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class ForumDialogCallback implements MessageDialog.ConfirmCallback {
    @Override
    public final void onConfirm() {
    }
}
