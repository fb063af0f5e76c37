/*
 * Dismisses the bottom sheet dialog it was built with when run. A null dialog makes running it do
 * nothing.
 */
package com.valmerix.activity;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissDialogRunnable implements Runnable {
    public final BottomSheetDialog dialog;

    public DismissDialogRunnable(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        AppCompatDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
