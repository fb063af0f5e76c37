/*
 * A message dialog confirm callback that does nothing when the user confirms.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class DialogConfirmListener implements MessageDialog.ConfirmCallback {

    @Override
    public final void onConfirm() {
    }
}
