/*
 * Single-method callback that hands the subscription payment activity to its implementer.
 */
package com.valmerix.activity;

public interface PaymentCallback {
    void onPaymentResult(SubscriptionPaymentActivity_Depricated activity);
}
