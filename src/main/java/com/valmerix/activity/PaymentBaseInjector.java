/*
 * Context-available listener that injects the payment base screen only once. The first call sets
 * the injected flag and passes the screen to its generated component; later calls find the flag
 * set and do nothing.
 */
package com.valmerix.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class PaymentBaseInjector implements OnContextAvailableListener {
    public final Hilt_PaymentBaseActivity activity;

    public PaymentBaseInjector(Hilt_PaymentBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_PaymentBaseActivity activity = this.activity;
        // The flag is set before injection, so a second context event cannot inject twice.
        if (!activity.injected) {
            activity.injected = true;
            ((PaymentActivityListener) activity.generatedComponent()).onPaymentActivity((PaymentBaseActivity) activity);
        }
    }
}
