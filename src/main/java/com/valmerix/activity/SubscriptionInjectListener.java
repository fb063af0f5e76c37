/*
 * Runs when the activity's context becomes available. On the first call it sets the injected flag
 * and calls onPaymentResult on the generated component, cast to PaymentCallback, with the activity
 * cast to SubscriptionPaymentActivity_Depricated. Later calls skip this.
 */
package com.valmerix.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SubscriptionInjectListener implements OnContextAvailableListener {
    public final BaseHiltActivityWithInjectedFlag activity;

    public SubscriptionInjectListener(BaseHiltActivityWithInjectedFlag activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((PaymentCallback) activity.generatedComponent()).onPaymentResult((SubscriptionPaymentActivity_Depricated) activity);
        }
    }
}
