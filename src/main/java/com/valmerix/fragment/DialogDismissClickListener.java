/*
 * Click listener that closes the AlertDialog it was built with; if that dialog reference is null,
 * the click does nothing.
 */
package com.valmerix.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissClickListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
