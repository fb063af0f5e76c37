/*
 * A dialog confirm callback whose confirm action does nothing.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class EmptyDialogCallbackInner implements MessageDialog.ConfirmCallback {
    @Override
    public final void onConfirm() {
    }
}
