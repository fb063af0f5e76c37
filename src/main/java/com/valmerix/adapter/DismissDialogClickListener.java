/*
 * Dismisses the dialog on any button press, whatever button index is reported.
 */
package com.valmerix.adapter;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
