/*
 * Confirm callback with an empty onConfirm, given to the Google sign-in error dialog.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class GoogleSignInDialogCallback implements MessageDialog.ConfirmCallback {
  @Override
  public void onConfirm() {}
}
