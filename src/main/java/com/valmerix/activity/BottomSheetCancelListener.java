/*
 * Click handler that cancels the bottom sheet dialog it was given, whatever view was clicked.
 */
package com.valmerix.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetCancelListener implements View.OnClickListener {

    public final BottomSheetDialog dialog;

    public BottomSheetCancelListener(BottomSheetDialog dia) {
        dialog = dia;
    }

    @Override
    public void onClick(View v) {
        // This calls cancel rather than dismiss, so the dialog's cancel listener also fires.
        dialog.cancel();
    }
}
