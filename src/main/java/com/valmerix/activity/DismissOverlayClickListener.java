/*
 * Hides the home screen's full-screen banner when clicked, setting it to GONE so that it takes no
 * layout space.
 */
package com.valmerix.activity;

import android.view.View;

public final class DismissOverlayClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public DismissOverlayClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.binding.homeContent.fullScreenBanner.bannerRoot.setVisibility(View.GONE);
    }
}
