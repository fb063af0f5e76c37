/*
 * Confirm callback that does nothing, for message dialogs whose button needs no further action.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class SignUpWarningDialogCallback implements MessageDialog.ConfirmCallback {

    public SignUpWarningDialogCallback() {
    }

    @Override
    public final void onConfirm() {
    }
}
