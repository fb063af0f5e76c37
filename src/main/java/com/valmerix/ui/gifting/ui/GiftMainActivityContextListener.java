/*
 * Runs the one-time Hilt injection of Hilt_GiftMainActivity when its context becomes available,
 * using the activity's injected flag and lazily built component.
 */
package com.valmerix.ui.gifting.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class GiftMainActivityContextListener implements OnContextAvailableListener {
    public final Hilt_GiftMainActivity activity;

    public GiftMainActivityContextListener(Hilt_GiftMainActivity hilt_GiftMainActivity) {
        this.activity = hilt_GiftMainActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_GiftMainActivity hilt_GiftMainActivity = this.activity;
        // Inject only once, when the context first becomes available.
        if (hilt_GiftMainActivity.injected) {
            return;
        }
        // The flag is set before the inject call, so any later callback returns at the check
        // above.
        hilt_GiftMainActivity.injected = true;
        // Throws ClassCastException if the generated component does not implement
        // GiftMainActivityComponent.
        GiftMainActivityComponent component = (GiftMainActivityComponent) hilt_GiftMainActivity.generatedComponent();
        GiftMainActivity giftMainActivity = (GiftMainActivity) hilt_GiftMainActivity;
        component.injectGiftMainActivity();
    }
}
