/*
 * A dialog click listener that ignores every click, whichever button was pressed.
 */
package com.valmerix.activity;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
