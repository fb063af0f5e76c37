/*
 * Dialog button listener that dismisses the dialog, whichever button index is passed.
 */
package com.valmerix.activity;

import android.content.DialogInterface;

public final class DismissDialogListener2
  implements DialogInterface.OnClickListener
{
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
