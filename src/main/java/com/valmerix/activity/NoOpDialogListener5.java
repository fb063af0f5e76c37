/*
 * Message dialog confirm callback that takes no action on confirm.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class NoOpDialogListener5 implements MessageDialog.ConfirmCallback {
    @Override
    public final void onConfirm() {}
}
