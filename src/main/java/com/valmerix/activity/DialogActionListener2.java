/*
 * Message dialog confirm callback that takes no action when the user confirms.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class DialogActionListener2 implements MessageDialog.ConfirmCallback {
    public DialogActionListener2() {
    }

    @Override
    public final void onConfirm() {

    }
}
