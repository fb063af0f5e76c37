/*
 * Handles one payment status check for the subscription payment screen and chooses between polling
 * again, retrying and reporting. A pending status is polled again after 3 seconds while
 * statusRetryCount is below 2. A final status, or a pending one past that limit, goes to
 * onPaymentStatusReceived. A failed request is retried once through checkPaymentStatus and then
 * reported as failed. The retry counter lives on the activity and both paths share it.
 */
package com.valmerix.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.valmerix.datamodels.PaymentDetails2;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class PaymentStatusObserver2 implements Observer {
    public final String orderId;
    public final String paymentMode;
    public final boolean showSuccess;
    public final String transactionId;
    public final SubscriptionPaymentActivity_Depricated activity;

    public PaymentStatusObserver2(SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity_Depricated, String str, String str2, String str3, boolean z) {
        this.activity = subscriptionPaymentActivity_Depricated;
        this.orderId = str;
        this.transactionId = str2;
        this.showSuccess = z;
        this.paymentMode = str3;
    }

    public final void onSubscribe(Disposable disposable) {
    }

    public final void onNext(Object obj) {
        PaymentDetails2 paymentDetails2 = (PaymentDetails2) obj;
        if (paymentDetails2.getStatusMessage().equalsIgnoreCase("pending")) {
            // Poll again after a delay while the payment is still pending
            if (this.activity.statusRetryCount < 2) {
                // RetryPaymentRunnable runs on the main looper after 3000 ms, and this path does
                // not change statusRetryCount.
                new Handler(Looper.getMainLooper()).postDelayed(new RetryPaymentRunnable(this), 3000);
                return;
            }
            SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity_Depricated = this.activity;
            // Once polling stops, statusRetryCount is set to 1 and the pending details are still
            // passed on as the result.
            subscriptionPaymentActivity_Depricated.statusRetryCount = 1;
            subscriptionPaymentActivity_Depricated.binding.loadingAnimation.cancelAnimation();
            this.activity.binding.loadingOverlay.setVisibility(View.GONE);
            this.activity.onPaymentStatusReceived(this.transactionId, this.showSuccess, paymentDetails2);
            return;
        }
        this.activity.onPaymentStatusReceived(this.transactionId, this.showSuccess, paymentDetails2);
    }

    public final void onError(Throwable th) {
        SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity_Depricated = this.activity;
        int i = subscriptionPaymentActivity_Depricated.statusRetryCount;
        // Example: at statusRetryCount 0 the first error raises it to 1 and checks again, and a
        // second error finds 1 and reports failure.
        if (i < 1) {
            subscriptionPaymentActivity_Depricated.statusRetryCount = i + 1;
            subscriptionPaymentActivity_Depricated.checkPaymentStatus(this.orderId, this.transactionId, this.paymentMode, this.showSuccess);
        } else {
            // The loading animation and overlay are hidden before the failure callback, as on the
            // pending path once polling stops.
            subscriptionPaymentActivity_Depricated.binding.loadingAnimation.cancelAnimation();
            this.activity.binding.loadingOverlay.setVisibility(View.GONE);
            this.activity.onPaymentStatusFailed(this.showSuccess);
        }
        th.getMessage();
    }

    public final void onComplete() {
    }
}
