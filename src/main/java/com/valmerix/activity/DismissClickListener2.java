/*
 * Click listener that dismisses the bottom sheet dialog it was given, so any view inside the sheet
 * can be wired to close it.
 */
package com.valmerix.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissClickListener2 implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public DismissClickListener2(BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public void onClick(View view)
    {
        this.dialog.dismiss();
    }
}
