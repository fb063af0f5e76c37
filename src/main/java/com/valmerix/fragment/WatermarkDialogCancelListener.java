/*
 * Cancels StoreFragment's intro dialog when tapped. Using cancel rather than dismiss also runs any
 * cancel listener set on that dialog.
 */
package com.valmerix.fragment;

import android.view.View;

public final class WatermarkDialogCancelListener implements android.view.View.OnClickListener {
    public final StoreFragment owner;

    public WatermarkDialogCancelListener(StoreFragment paramStoreFragment) {
        owner = paramStoreFragment;
    }

    @Override
    public void onClick(View paramView) {
        owner.introDialog.cancel();
    }
}
