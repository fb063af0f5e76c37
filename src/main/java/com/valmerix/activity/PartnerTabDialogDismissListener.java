package com.valmerix.activity;

import android.view.View;

/**
 * Closes the partner tab intro dialog that TabPageChangeListener shows on HomeActivity.
 */
public final class PartnerTabDialogDismissListener implements View.OnClickListener {
    public final HomeActivity activity;

    public PartnerTabDialogDismissListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.dialog.dismiss();
    }
}
