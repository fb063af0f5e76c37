/*
 * Confirm callback that does nothing, for message dialogs that need no action after confirming.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class EmptyConfirmCallback implements MessageDialog.ConfirmCallback {
    @Override
    public void onConfirm() {
    }
}
