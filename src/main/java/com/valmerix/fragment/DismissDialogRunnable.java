package com.valmerix.fragment;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Wraps a bottom sheet dialog in a Runnable so that whatever executes it later dismisses the
 * dialog.
 */
public final class DismissDialogRunnable implements Runnable {
    public final BottomSheetDialog dialog;
    
    public DismissDialogRunnable(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void run() {
        AppCompatDialog appCompatDialog = dialog;
        // A null dialog is accepted and makes the run do nothing.
        if (appCompatDialog != null) {
            appCompatDialog.dismiss();
        }
    }
}
