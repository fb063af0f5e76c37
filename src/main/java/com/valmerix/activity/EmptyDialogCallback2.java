/*
 * Confirm callback for a message dialog that does nothing on confirm.
 */
package com.valmerix.activity;

final public class EmptyDialogCallback2 implements com.valmerix.commondialog.MessageDialog.ConfirmCallback {
    @Override
    public void onConfirm() {
    }
}
