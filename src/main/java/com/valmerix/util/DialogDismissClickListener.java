package com.valmerix.util;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.compose.foundation.text.o1;

/**
 * Dismisses the shared dialog held in o1.ratingDialog when one is set.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        AppCompatDialog dialog = o1.Companion.getRatingDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
