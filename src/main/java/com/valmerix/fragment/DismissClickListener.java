package com.valmerix.fragment;

import android.view.View;

import com.google.android.material.bottomsheet.h;

/**
 * Closes the given bottom sheet dialog on any click.
 */
public class DismissClickListener implements View.OnClickListener {

    private final h dialog;

    public DismissClickListener(h dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
