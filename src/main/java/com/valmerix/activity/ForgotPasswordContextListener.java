/*
 * Injection hook run when the activity's context becomes available. The first time, it marks the
 * activity as injected, gets its generated component and calls inject(). The flag is set before
 * injecting, so later callbacks on the same activity skip the work.
 */
package com.valmerix.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ForgotPasswordContextListener implements OnContextAvailableListener {
    public final HiltBaseActivity2 target;

    public ForgotPasswordContextListener(HiltBaseActivity2 hiltBaseActivity2) {
        this.target = hiltBaseActivity2;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltBaseActivity2 hiltBaseActivity2 = this.target;
        // Inject only once
        if (!hiltBaseActivity2.injected) {
            hiltBaseActivity2.injected = true;
            ForgotPasswordContextListener2 component = (ForgotPasswordContextListener2) hiltBaseActivity2.generatedComponent();
            // This cast throws ClassCastException if the target is not a ForgotPasswordActivity,
            // and it does so after the injected flag is already set.
            ForgotPasswordActivity activity = (ForgotPasswordActivity) hiltBaseActivity2;
            component.inject();
        }
    }
}
