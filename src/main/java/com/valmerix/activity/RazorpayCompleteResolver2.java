/*
 * Handles the server's reply after a card payment completes, first clearing the stored transaction
 * id preference. A status of 200 logs the purchase to Facebook and Firebase, fetches transaction
 * details and cancels pending payment alarms. Any other status only closes progress dialogs, and
 * errors only dismiss the activity's progress.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.PaymentStatus;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.PaymentUtil;

import java.math.BigDecimal;
import java.util.Currency;

public final class RazorpayCompleteResolver2 extends ResponseResolver<PaymentStatus> {
    public final UnAttemptedTestActivity activity;

    public RazorpayCompleteResolver2(Activity activity, UnAttemptedTestActivity unAttemptedTestActivity, String str) {
        super(activity, true, true, "Subscription_RazorPay_Complete", str);
        this.activity = unAttemptedTestActivity;
    }

    @Override
    public final void onApiError(APIError error) {
        this.activity.dismissProgress();
    }

    @Override
    public void success(PaymentStatus paymentStatus) {
        // Cleared before the status is checked, so even a failed or null reply leaves no stored
        // transaction id behind.
        androidx.activity.n.putString(this.activity.prefs, "payment_transactionId", "");
        if (paymentStatus != null) {
            Intent intent = new Intent();
            intent.putExtra("txnId", this.activity.transactionId);
            if (paymentStatus.getPaymentStatus() == 200) {
                this.activity.dismissProgress();
                UnAttemptedTestActivity unAttemptedTestActivity = this.activity;
                // The amount and currency come from preferences. The amount must parse as a double
                // and the currency must be an ISO 4217 code, or the logging line throws.
                unAttemptedTestActivity.finalAmount = unAttemptedTestActivity.prefs.getString("payment_final_amount", "");
                UnAttemptedTestActivity unAttemptedTestActivity2 = this.activity;
                unAttemptedTestActivity2.currencyType = unAttemptedTestActivity2.prefs.getString("payment_currency_type", "");
                UnAttemptedTestActivity unAttemptedTestActivity3 = this.activity;
                unAttemptedTestActivity3.facebookLogger.logPurchase(BigDecimal.valueOf(Double.parseDouble(unAttemptedTestActivity3.finalAmount)), Currency.getInstance(this.activity.currencyType.toUpperCase()), this.activity.fbBundle);
                this.activity.analytics.logEvent("purchase", this.activity.eventBundle);
                // On API 30 and above the details are fetched at once. Below that a loading dialog
                // is shown and the fetch runs 3000 ms later on the Handler's looper.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    UnAttemptedTestActivity unAttemptedTestActivity4 = this.activity;
                    unAttemptedTestActivity4.fetchTransactionDetails(unAttemptedTestActivity4.transactionId, this.activity.finalAmount, false);
                } else {
                    ProgressDialogHelper.showLoadingDialog(this.activity);
                    new Handler().postDelayed(() -> activity.fetchTransactionDetails(activity.transactionId, activity.finalAmount, false), 3000L);
                }
                // Runs right after scheduling, not after the delayed fetch.
                new PaymentUtil(this.activity).cancelPendingAlarms();
                return;
            }
            this.activity.dismissProgress();
            // The shared progress dialog is closed only while it is showing and the activity is
            // neither finishing nor destroyed.
            if (ProgressDialogHelper.isDialogShowing() && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
                ProgressDialogHelper.dismissProgressDialog();
            }
        }
    }
}
