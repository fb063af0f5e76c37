package com.valmerix.commondialog;

import android.view.View;

/**
 * Confirms and then dismisses the owning MessageDialog's current dialog.
 */
public final class DialogDismissListener implements View.OnClickListener {
  public final MessageDialog dialog;

  public DialogDismissListener(MessageDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.callback.onConfirm();
    dialog.dialog.dismiss();
  }
}
