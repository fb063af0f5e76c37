/*
 * Dismisses the activity's current dialog on click; the field is read at click time, so whichever
 * dialog is current then is closed.
 */
package com.valmerix.activity;

import android.view.View;

public final class HomeDialogDismissListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeDialogDismissListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.currentDialog.dismiss();
    }
}
