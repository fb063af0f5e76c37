/*
 * Handles a tap on the second fullscreen home banner: opens the payment page with a source label
 * and the banner's trimmed title, hides the banner and logs the click.
 */
package com.valmerix.activity;

import android.view.View;

public final class FullscreenBannerClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public FullscreenBannerClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity.openPaymentPage(activity, "Home Screen Fullscreen banner", activity.binding.homeContent.fullScreenBannerTwo.tvBannerTitle.getText().toString().trim());
        activity.binding.homeContent.fullScreenBannerTwo.bannerRoot.setVisibility(View.GONE);
        activity.firebaseAnalytics.logEvent("AfterSplash_Fullscr_banner2_ad_click", null);
    }
}
