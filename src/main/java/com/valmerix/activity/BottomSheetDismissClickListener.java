/*
 * Closes the bottom sheet dialog given at construction; the same dialog is dismissed on every
 * click of the view.
 */
package com.valmerix.activity;

import android.view.View;

public final class BottomSheetDismissClickListener implements View.OnClickListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public BottomSheetDismissClickListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
