/*
 * Takes the server's order response for a payment option and starts a Paytm SDK transaction from
 * it. onNext stores the order id on the activity and closes the progress dialog. It then builds a
 * PaytmOrder from the order id, merchant id, transaction token, amount and callback URL, and
 * passes it to a TransactionManager with app invoke enabled. A failed request and a failure to
 * start the transaction are both logged under the paymentfail_ptm event.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.PaymentResponseModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class PaymentOptionObserver implements Observer<PaymentResponseModel> {
    public final PaymentOptionActivity activity;

    public PaymentOptionObserver(PaymentOptionActivity paymentOptionActivity) {
        this.activity = paymentOptionActivity;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onError(Throwable th) {
        // A request failure closes the progress dialog, logs the error message and shows the user
        // a short toast.
        ProgressDialogHelper.dismissProgressDialog();
        Bundle bundle = new Bundle();
        bundle.putString("err", th.getMessage());
        activity.firebaseAnalytics.logEvent("paymentfail_ptm", bundle);
        Toast.makeText(activity, "Payment could not be started. Please try again.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onNext(PaymentResponseModel response) {
        // The order id is stored first, so it is kept even if starting the transaction fails
        // below.
        activity.transactionId = response.getOrderId();
        ProgressDialogHelper.dismissProgressDialog();
        com.paytm.pgsdk.PaytmOrder transactionRequest = new com.paytm.pgsdk.PaytmOrder(
                response.getOrderId(),
                response.getMid(),
                response.PaytmResponse.body.getTxnToken(),
                response.getAmount(),
                response.getCallbackUrl()
        );
        try {
            // The result handler is built around this observer.
            com.paytm.pgsdk.TransactionManager paymentService = new com.paytm.pgsdk.TransactionManager(transactionRequest, new PaytmCallbackHandler(this));
            paymentService.setAppInvokeEnabled(true);
            paymentService.startTransaction(activity);
        } catch (Exception e) {
            Bundle bundle = new Bundle();
            bundle.putString("err", e.getMessage());
            activity.firebaseAnalytics.logEvent("paymentfail_ptm", bundle);
            activity.firebaseAnalytics.logEvent("paymentfail_ptm" + activity.userInfo.getUserId(), null);
        }
    }
}
