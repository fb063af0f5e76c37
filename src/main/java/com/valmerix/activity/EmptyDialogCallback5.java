/*
 * A confirm callback that does nothing when the dialog is confirmed.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class EmptyDialogCallback5 implements MessageDialog.ConfirmCallback {
    @Override
    public final void onConfirm() {
    }
}
