package com.valmerix.activity;

import com.razorpay.PaymentMethodsCallback;

/**
 * Implements the payment-methods callback with both methods empty, so results and errors arrive
 * and nothing is done with them.
 */
public class PaymentMethodsListener implements PaymentMethodsCallback {
    @Override
    public void onPaymentMethodsReceived(String result) {
    }

    @Override
    public final void onError(String error) {
    }
}
