/*
 * Handles the server's answer after a Razorpay subscription payment completes, and ignores a null
 * reply. Status 200 dismisses the payment progress, logs the purchase to the app events logger and
 * Firebase Analytics, shows success and calls onPurchaseTracked. Any other status only dismisses
 * the progress.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import com.valmerix.datamodels.PaymentStatus;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.math.BigDecimal;
import java.util.Currency;

public final class RazorpayCompleteResolver extends ResponseResolver<PaymentStatus> {
    public final SubscriptionPaymentActivity_Depricated activity;

    public RazorpayCompleteResolver(Activity context, SubscriptionPaymentActivity_Depricated activity, String params, boolean showProgress) {
        super(context, showProgress, true, "Subscription_RazorPay_Complete", params);
        this.activity = activity;
    }

    @Override
    public final void onApiError(APIError error) {
        error.toString();
    }

    @Override
    public void success(PaymentStatus resp) {
        if (resp != null) {
            Intent intent = new Intent();
            intent.putExtra("txnId", activity.transactionId);
            if (resp.getPaymentStatus() == 200) {
                activity.dismissPaymentProgress();
                // The amount becomes a BigDecimal, and currencyCode is upper-cased before
                // Currency.getInstance, which throws IllegalArgumentException for a code that is
                // not a valid ISO 4217 currency.
                activity.appEventsLogger.logPurchase(BigDecimal.valueOf(activity.amount),
                        Currency.getInstance(activity.currencyCode.toUpperCase()), activity.purchaseParameters);

                activity.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, activity.purchaseEventBundle);
                // On Android 11 (API 30) and later the success screen shows at once. On older
                // versions a processing layout plays its animation, and a runnable is posted to
                // run after 3000 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    activity.showPaymentSuccess(activity.transactionId, String.valueOf(activity.amount), false);
                } else {
                    activity.binding.processingLayout.setVisibility(View.VISIBLE);
                    activity.binding.tvProcessingMessage.setText(CommonUtil.Companion.getLoadingMessage(activity));
                    activity.binding.animationView.setVisibility(View.VISIBLE);
                    activity.binding.animationView.playAnimation();
                    new Handler().postDelayed(new androidx.room.a(this, 7), 3000);
                }
                activity.onPurchaseTracked();
            } else {
                activity.dismissPaymentProgress();
            }
        }
    }
}
