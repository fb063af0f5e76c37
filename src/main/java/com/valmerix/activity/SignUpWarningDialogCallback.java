/*
 * Confirm callback with an empty onConfirm, given to the sign-up credentials warning dialog.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class SignUpWarningDialogCallback implements MessageDialog.ConfirmCallback {
  @Override
  public void onConfirm() {}
}
