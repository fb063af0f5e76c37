/*
 * Receives the transaction-details lookup that follows a payment, then either repeats the request,
 * polls again or passes the result on. The activity's shared retryCount drives both paths. A
 * failed request calls fetchTransactionDetails again with the same ids while the count is 0;
 * otherwise the progress dialog is closed and the payment flow finished. A pending status
 * schedules a PaymentRetryRunnable on the main thread after 13 seconds while the count is below 2.
 * Any other status, or a pending status past that limit, goes to handleTransactionResult.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.PaymentDetails2;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class TransactionDetailsObserver implements Observer {

    public final SubscriptionPaymentBaseClass activity;
    /**
     * The ids and the retry flag are kept so a repeat call can reissue the same lookup.
     */
    public final String orderId, transactionId, paymentRef;
    public final boolean retryEnabled;

    public TransactionDetailsObserver(SubscriptionPaymentBaseClass subscriptionPaymentBaseClass,
                                      String orderId,
                                      String transactionId, String paymentRef,
                                      boolean retryEnabled) {
        activity = subscriptionPaymentBaseClass;
        this.orderId = orderId;
        this.transactionId = transactionId;
        this.retryEnabled = retryEnabled;
        this.paymentRef = paymentRef;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable throwable) {
        final Bundle bundle = new Bundle();
        bundle.putString("exc", "_" + throwable.getMessage());
        activity.firebaseAnalytics.logEvent("apical_etTransactionDetailsAfterPayment", bundle);
        // Retry the request once before giving up
        if (activity.retryCount < 1) {
            // The count is raised before the repeat call, so an error on that second request sees
            // 1 and takes the finish path.
            activity.retryCount++;
            activity.fetchTransactionDetails(orderId, transactionId, paymentRef, retryEnabled);
        } else {
            try {
                // Any exception from the dismiss is caught so that finishPaymentFlow still runs.
                ProgressDialogHelper.dismissProgressDialog();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            activity.finishPaymentFlow(retryEnabled);
        }

        throwable.getMessage();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(Object obj) {
        // Each emission is cast to PaymentDetails2; any other type throws ClassCastException.
        PaymentDetails2 paymentDetails = (PaymentDetails2) obj;
        // Loading is switched off for every response, including pending ones that will be polled
        // again.
        activity.viewModel.isLoading().setValue(false);
        if (paymentDetails.getStatusMessage().equalsIgnoreCase("pending")) {
            // Still pending: poll again after a delay until the retry limit is reached
            if (activity.retryCount < 2) {
                final Handler handler = new Handler(Looper.getMainLooper());
                final Runnable ru = new PaymentRetryRunnable(this);
                handler.postDelayed(ru, 13000);
            } else {
                // For example, with retryCount at 2, the pending result is reported as it stands
                // and the count is set back to 1.
                activity.retryCount = 1;
                activity.handleTransactionResult(transactionId, retryEnabled, paymentDetails);
            }
        } else {
            activity.handleTransactionResult(transactionId, retryEnabled, paymentDetails);
        }
    }
}
