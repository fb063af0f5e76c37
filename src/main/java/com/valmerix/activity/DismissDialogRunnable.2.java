/*
 * Closes a bottom sheet when run, such as after a posted delay; the isShowing check makes it do
 * nothing if the sheet was already closed.
 */
package com.valmerix.activity;

final public class DismissDialogRunnable implements Runnable {
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public DismissDialogRunnable(com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
