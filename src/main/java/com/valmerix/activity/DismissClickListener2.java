package com.valmerix.activity;

import android.view.View;

import com.google.android.material.bottomsheet.h;

/**
 * Closes the bottom sheet it was given when the view is tapped.
 */
public final class DismissClickListener2 implements View.OnClickListener {
    public final h dialog;

    public DismissClickListener2(h bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public void onClick(View view)
    {
        this.dialog.dismiss();
    }
}
