/*
 * On the first context it sets the activity's injected flag, then hands the activity, cast to
 * PaymentOptionActivity, to the generated component cast to PaymentOptionCallback; both casts
 * throw if the types differ.
 */
package com.valmerix.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the payment option screen once, when its first context arrives.
 */
public final class InjectionContextListener implements OnContextAvailableListener {
    public final HiltBaseActivity6 activity;

    public InjectionContextListener(HiltBaseActivity6 activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((PaymentOptionCallback) activity.generatedComponent()).onPaymentOptionSelected((PaymentOptionActivity) activity);
        }
    }
}
