package com.valmerix.util;

import android.view.View;

import androidx.appcompat.app.c0;
import androidx.compose.foundation.text.o1;

/**
 * Dismisses the shared dialog held in o1.a_4 when one is set.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        c0 dialog = o1.a_4;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
