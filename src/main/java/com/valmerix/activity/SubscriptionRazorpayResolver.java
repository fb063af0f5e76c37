/*
 * Handles the server's reply to a completed Razorpay subscription payment. A status of 200
 * dismisses the loader, logs the purchase to the Facebook and Firebase loggers, and completes and
 * finishes the payment on the activity. Any other status only dismisses the loader. A null reply
 * changes nothing, and an API error is only turned into a string.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.valmerix.datamodels.PaymentStatus;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.math.BigDecimal;
import java.util.Currency;

public final class SubscriptionRazorpayResolver extends ResponseResolver<PaymentStatus> {

    public final SubscriptionPaymentBaseClass paymentActivity;

    /**
     * The endpoint name is fixed; showProgress is forwarded to the base resolver.
     */
    public SubscriptionRazorpayResolver(Activity activity, SubscriptionPaymentBaseClass paymentActivity , String tag, boolean showProgress) {
        super(activity, showProgress, true , "Subscription_RazorPay_Complete", tag);
        this.paymentActivity = paymentActivity;
    }

    @Override
    public void success(PaymentStatus a) {
        if(a != null) {
            Intent data=new Intent();
            data.putExtra("txnId", paymentActivity.transactionId);
            if(a.getPaymentStatus() == 200) {
                paymentActivity.dismissLoader();
                // currencyCode is upper-cased because Currency.getInstance expects an ISO 4217
                // code such as "INR" and throws IllegalArgumentException for an unknown code.
                paymentActivity.facebookLogger.logPurchase(
                        BigDecimal.valueOf(paymentActivity.amount),
                        Currency.getInstance(paymentActivity.currencyCode.toUpperCase()),
                        paymentActivity.facebookBundle
                );
                paymentActivity.firebaseAnalytics.logEvent("purchase", paymentActivity.firebaseBundle);
                // On Android R and above, the payment is completed first and then finished. Below
                // R, the completion is queued to run after 3000 ms, and the payment is finished on
                // the next line.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    paymentActivity.completeRazorPayPayment(paymentActivity.transactionId, String.valueOf(paymentActivity.amount), false);
                }
                else
                    new Handler().postDelayed(() -> paymentActivity.completeRazorPayPayment(paymentActivity.transactionId, String.valueOf(paymentActivity.amount), false), 3000);
                paymentActivity.finishPayment();
            }
            else paymentActivity.dismissLoader();
        }
    }

    @Override
    public final void onApiError(APIError error) {
        error.toString();
    }
}
