/*
 * Click handler that closes the bottom sheet dialog given at construction, so every view it is
 * attached to dismisses that same dialog.
 */
package com.valmerix.activity;

import android.view.View;

public final class BottomSheetDismissListener implements android.view.View.OnClickListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog;

    public BottomSheetDismissListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.bottomSheetDialog = dialog;
    }

    public final void onClick(View view) {
        this.bottomSheetDialog.dismiss();
    }
}
