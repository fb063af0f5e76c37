/*
 * Dialog button listener that just dismisses the dialog, whatever button index it receives.
 */
package com.valmerix.activity;

import android.content.DialogInterface;

public final class DialogDismissListener2 implements DialogInterface.OnClickListener {
    public DialogDismissListener2() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
