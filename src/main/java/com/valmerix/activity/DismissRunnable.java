/*
 * Runnable that dismisses a bottom sheet when run, such as after a posted delay.
 */
package com.valmerix.activity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissRunnable implements Runnable
{
    public final BottomSheetDialog dialog;
    public DismissRunnable(BottomSheetDialog d) {
        dialog = d;
    }

    @Override
    public void run() {
        // A null dialog turns the run into a no-op.
        if(dialog != null)
            dialog.dismiss();
    }
}
