/*
 * Runs the one-time injection for a Hilt_TestKotActivity when its context becomes available. The
 * first call sets injected and asks the activity's component, cast to TestKotComponent, to inject.
 * Later calls return at once.
 */
package com.valmerix.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class TestKotActivityListener implements OnContextAvailableListener {
    public final Hilt_TestKotActivity activity;

    public TestKotActivityListener(Hilt_TestKotActivity hilt_TestKotActivity) {
        this.activity = hilt_TestKotActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        Hilt_TestKotActivity hilt_TestKotActivity = this.activity;
        if (hilt_TestKotActivity.injected) {
            return;
        }
        // The flag is set before injecting, so even if inject3 throws, a later callback will not
        // retry.
        hilt_TestKotActivity.injected = true;
        TestKotComponent component = (TestKotComponent) hilt_TestKotActivity.generatedComponent();
        TestKotActivity testKotActivity = (TestKotActivity) hilt_TestKotActivity;
        component.inject3();
    }
}
