/*
 * Runs one more payment status check for the observer's activity, counting the attempt first.
 */
package com.valmerix.activity;

public final class PaymentRetryRunnable implements Runnable {
    public final TransactionDetailsObserver target;

    public PaymentRetryRunnable(TransactionDetailsObserver target) {
        this.target = target;
    }

    @Override
    public final void run() {
        TransactionDetailsObserver observer = this.target;
        SubscriptionPaymentBaseClass activity = observer.activity;
        // The count rises before each check, and the check reuses the observer's stored order id,
        // payment reference and retry flag.
        activity.statusCheckCount++;
        activity.checkPaymentStatus(observer.orderId, observer.paymentRef, observer.retryEnabled);
    }
}
