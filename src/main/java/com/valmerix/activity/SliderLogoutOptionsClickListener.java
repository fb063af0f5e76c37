/*
 * Click handler on the slider's logout panel. It hides the logout layout and shows the
 * other-options layout, and logs an analytics event only when the slider is in its logout flow.
 * The slider is reached through the LogoutCallback passed in.
 */
package com.valmerix.activity;

import android.view.View;

public final class SliderLogoutOptionsClickListener implements View.OnClickListener {
    public final SliderActivity.LogoutCallback sliderRef;

    @Override
    public final void onClick(View view) {
        SliderActivity.LogoutCallback callback = this.sliderRef;
        callback.slider.logoutLayout.setVisibility(View.GONE);
        callback.slider.otherOptionsLayout.setVisibility(View.VISIBLE);
        if (callback.slider.isLogoutFlow) {
            callback.slider.firebaseAnalytics.logEvent("Slider_logout_try_other_options", null);
        }
    }

    public SliderLogoutOptionsClickListener(SliderActivity.LogoutCallback callback) {
        this.sliderRef = callback;
    }
}
