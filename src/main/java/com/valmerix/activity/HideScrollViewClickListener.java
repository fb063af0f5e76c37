/*
 * Click handler for HomeActivity that hides the second full-screen banner in the home content.
 * GONE also releases the space the banner took in the layout.
 */
package com.valmerix.activity;

import android.view.View;

public final class HideScrollViewClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public HideScrollViewClickListener(HomeActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        activity.binding.homeContent.fullScreenBannerTwo.bannerRoot.setVisibility(View.GONE);
    }
}
