/*
 * Closes the dialog for whichever button it is attached to, ignoring which button.
 */
package com.valmerix.activity;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
