/*
 * Closes whatever dialog the home screen currently holds when the view is tapped.
 */
package com.valmerix.activity;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener4 implements View.OnClickListener {
    public final HomeActivity activity;

    public DialogDismissListener4(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.activity.currentDialog;
        // Nothing happens if no dialog is held, and the field is not cleared after dismissing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
