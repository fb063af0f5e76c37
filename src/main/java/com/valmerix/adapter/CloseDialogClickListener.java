package com.valmerix.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import android.app.Dialog;

/**
 * Closes the given dialog or sheet without sending anything.
 */
public final class CloseDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CloseDialogClickListener(@NonNull Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
