/*
 * Gives a message dialog a confirm callback with no effect, so confirming runs nothing here.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class NoopDialogCallbackTwo implements MessageDialog.ConfirmCallback {
    public NoopDialogCallbackTwo() {}

    @Override
    public final void onConfirm() {
        // no-op
    }
}
