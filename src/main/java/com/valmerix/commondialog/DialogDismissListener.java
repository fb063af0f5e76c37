/*
 * Keeps the callback and dialog from one MessageDialog show call, so a later call that replaces
 * MessageDialog's fields does not change what this click confirms or dismisses.
 */
package com.valmerix.commondialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Confirms with the given callback and then dismisses the given dialog.
 */
public final class DialogDismissListener implements View.OnClickListener {
  public final MessageDialog.ConfirmCallback callback;
  public final AlertDialog dialog;

  public DialogDismissListener(MessageDialog.ConfirmCallback callback, AlertDialog dialog) {
    this.callback = callback;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    // The callback runs before dismiss, so an exception thrown from onConfirm leaves the dialog
    // open.
    callback.onConfirm();
    dialog.dismiss();
  }
}
