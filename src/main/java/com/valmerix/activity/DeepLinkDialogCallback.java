/*
 * Confirm callback with an empty body, for dialogs that need no follow-up action.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class DeepLinkDialogCallback
  implements MessageDialog.ConfirmCallback
{
  @Override
  public final void onConfirm() {}
}
