/*
 * Reads the banner title, trimmed of outer spaces, and passes it with a fixed source label to the
 * payment page opener. The banner is then hidden and a click event is logged with no parameters.
 */
package com.valmerix.activity;

import android.view.View;

/**
 * Opens the payment page for the fullscreen home banner and hides the banner.
 */
public final class HomeBannerClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public HomeBannerClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        HomeActivity act = activity;
        String bannerText = act.binding.homeContent.fullScreenBanner.tvBannerTitle.getText().toString().trim();
        HomeActivity.openPaymentPage(act, "Home Screen Fullscreen banner", bannerText);
        act.binding.homeContent.fullScreenBanner.bannerRoot.setVisibility(View.GONE);
        act.firebaseAnalytics.logEvent("AfterSplash_Fullscr_banner_ad_click", null);
    }
}
