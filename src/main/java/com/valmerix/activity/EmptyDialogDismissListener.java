/*
 * Message dialog confirm callback with an empty body, for confirms that need no follow-up action.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class EmptyDialogDismissListener implements MessageDialog.ConfirmCallback {
    @Override
    public final void onConfirm() {
    }
}
