/*
 * Confirm callback that does nothing, for message dialogs whose confirm needs no follow-up.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class EmptyDialogListener implements MessageDialog.ConfirmCallback {
    public EmptyDialogListener()
    {
    }

    @Override
    public void onConfirm() {
    }
}
