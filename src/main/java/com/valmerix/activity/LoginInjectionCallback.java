/*
 * Runs Hilt member injection for the login activity once its context becomes available.
 */
package com.valmerix.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class LoginInjectionCallback implements OnContextAvailableListener {
    public final HiltBaseActivity3 activity;

    public LoginInjectionCallback(HiltBaseActivity3 activity) {
        this.activity = activity;
    }

    public final void onContextAvailable(Context context) {
        HiltBaseActivity3 activity = this.activity;
        // The injected flag makes injection run only once, even if the callback fires again.
        if (!activity.injected) {
            activity.injected = true;
            LoginActivityInjector injector = (LoginActivityInjector) activity.generatedComponent();
            // The cast requires the base activity to be a LoginActivity; any other subclass throws
            // ClassCastException here.
            LoginActivity loginActivity = (LoginActivity) activity;
            injector.injectLoginActivity();
        }
    }
}
