/*
 * Injects the splash activity's dependencies once a context is available. The injected flag makes
 * later calls do nothing.
 */
package com.valmerix.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SplashContextAwareListener implements OnContextAvailableListener {
    public final HiltComponentActivity activity;

    public SplashContextAwareListener(HiltComponentActivity hiltComponentActivity) {
        this.activity = hiltComponentActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        HiltComponentActivity hiltComponentActivity = this.activity;
        if (hiltComponentActivity.injected) {
            return;
        }
        // The flag is set before injecting, so a repeat call during injection returns early.
        hiltComponentActivity.injected = true;
        // The generated component is cast to SplashActivityInjector, and injectSplashActivity does
        // the injection.
        SplashActivityInjector injector = (SplashActivityInjector) hiltComponentActivity.generatedComponent();
        SplashActivity splashActivity = (SplashActivity) hiltComponentActivity;
        injector.injectSplashActivity();
    }
}
