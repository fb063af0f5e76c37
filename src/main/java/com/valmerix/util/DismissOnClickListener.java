/*
 * Dialog button listener that closes the dialog, whichever button index was pressed.
 */
package com.valmerix.util;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
