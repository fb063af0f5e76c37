/*
 * Dialog button handler that dismisses the dialog it was clicked in, whatever the button index.
 */
package com.valmerix.adapter;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
