/*
 * Dismisses the dialog that sent the click, whichever button was pressed.
 */
package com.valmerix.activity;

import android.content.DialogInterface;

public final class DismissClickListener implements android.content.DialogInterface.OnClickListener {
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
    }
}
