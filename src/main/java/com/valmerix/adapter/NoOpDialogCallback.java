/*
 * Confirm callback that does nothing, for dialogs whose button only needs to close them.
 */
package com.valmerix.adapter;

import com.valmerix.commondialog.MessageDialog;

public final class NoOpDialogCallback implements MessageDialog.ConfirmCallback {
    @Override public void onConfirm() {}
}
