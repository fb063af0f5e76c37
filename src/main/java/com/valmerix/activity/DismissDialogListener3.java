/*
 * Dialog button listener that dismisses the dialog on click. Both branches of the switch on the
 * constructor's value dismiss it, so every value behaves the same.
 */
package com.valmerix.activity;

import android.content.DialogInterface;

public final class DismissDialogListener3 implements DialogInterface.OnClickListener {

  private final int which;

  public DismissDialogListener3(final int which) {
    this.which = which;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int which) {
    switch (this.which) {
      case 0:
        dialog.dismiss();
        break;
      default:
        dialog.dismiss();
        break;
    }
  }
}
