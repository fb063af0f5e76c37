/*
 * Deferred task that, when run, asks the payment activity to check the status of one order for a
 * given source, passing true as the third argument.
 */
package com.valmerix.activity;

public final class DelayedPaymentRunnable implements Runnable {
    public final SubscriptionPaymentBaseClass activity;
    public final String orderId;
    public final String source;

    public DelayedPaymentRunnable(SubscriptionPaymentBaseClass activity, String orderId, String source) {
        this.activity = activity;
        this.orderId = orderId;
        this.source = source;
    }

    @Override
    public final void run() {
        activity.checkPaymentStatus(orderId, source, true);
    }
}
