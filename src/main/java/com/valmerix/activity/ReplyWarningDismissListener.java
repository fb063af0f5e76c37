/*
 * Message dialog confirm callback with an empty body, used for the reply warning, whose confirm
 * needs no follow-up action.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class ReplyWarningDismissListener implements MessageDialog.ConfirmCallback {
    @Override
    public final void onConfirm() {
    }
}
