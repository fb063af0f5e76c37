/*
 * Performs dependency injection once for the payment options screen when its context becomes
 * available. The injected flag stops repeat calls. The generated component is cast to
 * PaymentOptionCallback, and the activity, cast to PaymentOptionActivity, is passed to
 * onPaymentOptionSelected.
 */
package com.valmerix.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class PaymentActivityContextListener implements OnContextAvailableListener {

    public final HiltBaseActivity6 activity;

    public PaymentActivityContextListener(HiltBaseActivity6 hiltBaseActivity) {
        activity = hiltBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltBaseActivity6 hiltBaseActivity = activity;
        if (!hiltBaseActivity.injected) {
            hiltBaseActivity.injected = true;
            ((PaymentOptionCallback) hiltBaseActivity.generatedComponent()).onPaymentOptionSelected((PaymentOptionActivity) hiltBaseActivity);
        }
    }
}
