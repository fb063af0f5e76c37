package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

/** A no-op confirmation callback for a dialog. */
public final class NoOpDialogListener4 implements MessageDialog.ConfirmCallback {

  @Override
  public void onConfirm() {
    // Intentionally does nothing.
  }
}
