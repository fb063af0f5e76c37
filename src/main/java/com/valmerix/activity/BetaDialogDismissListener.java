/*
 * Dismisses the deprecated content page activity's beta dialog when the view is clicked.
 */
package com.valmerix.activity;

import android.app.Dialog;
import android.view.View;

public final class BetaDialogDismissListener implements View.OnClickListener {
    public final ContentPageActivity_Depricated activity;

    public BetaDialogDismissListener(ContentPageActivity_Depricated contentPageActivity_Depricated) {
        this.activity = contentPageActivity_Depricated;
    }

    public void onClick(View view) {
        Dialog betaDialog = this.activity.betaDialog;
        // The dialog field can be null, and then the click does nothing.
        if (betaDialog != null) {
            betaDialog.dismiss();
        }
    }
}
