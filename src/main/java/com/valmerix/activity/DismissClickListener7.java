/*
 * Closes the bottom sheet dialog it was given whenever the view it is attached to is clicked.
 */
package com.valmerix.activity;

import android.view.View;

public final class DismissClickListener7 implements View.OnClickListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public DismissClickListener7(com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
