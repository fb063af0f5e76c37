/*
 * Confirm callback with an empty onConfirm, given to the sign-up API error dialog.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class SignUpErrorDialogCallback implements MessageDialog.ConfirmCallback {
  @Override
  public void onConfirm() {}
}
