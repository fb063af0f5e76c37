/*
 * Hides the home screen's full-screen banner when clicked by setting its root view to GONE, which
 * also removes it from layout.
 */
package com.valmerix.activity;

import android.view.View;

public final class CloseBannerClickListener implements View.OnClickListener
    {
        public final HomeActivity activity;
        public CloseBannerClickListener(HomeActivity a) {
            this.activity = a;
        }
        @Override
        public final void onClick(View v) {
            activity.binding.homeContent.fullScreenBanner.bannerRoot.setVisibility(View.GONE);
        }
    }
