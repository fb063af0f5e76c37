/*
 * Confirm callback for a MessageDialog that does nothing when the user confirms.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class NoOpDialogListener2 implements MessageDialog.ConfirmCallback {
    public NoOpDialogListener2() {
        super();
    }

    @Override
    public void onConfirm()
    {
    }
}
