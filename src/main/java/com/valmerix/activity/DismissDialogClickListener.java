/*
 * Closes the bottom sheet dialog given to the constructor whenever the view this listener is
 * attached to is clicked.
 */
package com.valmerix.activity;

import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog;

    public DismissDialogClickListener(final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog) {
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(final View view) {
        this.bottomSheetDialog.dismiss();
    }
}
