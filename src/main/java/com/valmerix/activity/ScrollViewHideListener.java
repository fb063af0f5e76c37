/*
 * Hides the home screen's second full-screen banner on click by setting its root view to GONE;
 * nothing in this class shows it again.
 */
package com.valmerix.activity;

import android.view.View;

public final class ScrollViewHideListener implements View.OnClickListener {

    public final HomeActivity homeActivity;

    @Override
    public final void onClick(View view) {
        homeActivity.binding.homeContent.fullScreenBannerTwo.bannerRoot.setVisibility(View.GONE);
    }

    public ScrollViewHideListener(HomeActivity activity) {
        this.homeActivity = activity;
    }
}
