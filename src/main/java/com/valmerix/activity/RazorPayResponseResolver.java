/*
 * Processes the payment-status reply for a subscription paid from HomeActivity. Status 200 counts
 * as success. On success the progress dialog closes, transaction details are fetched for the
 * stored transaction id and amount, and pending alarms are cancelled through PaymentUtil. Any
 * other status closes the dialog and shows a failure dialog unless checkDevice is set. A null
 * reply does nothing, and an API error only dismisses the progress dialog.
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

import java.util.Objects;

public final class RazorPayResponseResolver extends ResponseResolver<PaymentStatus> {
    public final HomeActivity homeActivity;
    public RazorPayResponseResolver(Activity application, HomeActivity homeActivity, String apiPath) {
        super(application, true, true, "Subscription_RazorPay_Complete", apiPath);
        this.homeActivity = homeActivity;
    }

    @Override
    public void success(PaymentStatus response) {
        Objects.toString(response);
        if (response != null) {

            Intent intent = new Intent();
            intent.putExtra("txnId", homeActivity.transactionId);
            int status = response.getPaymentStatus();
            if (status == 200) {
                homeActivity.dismissProgressDialog();
                androidx.activity.n.putString(homeActivity.prefs, "payment_transactionId", "");
                // On API level 30 (R) and above, details are fetched at once. On older versions a
                // loading dialog is shown and the fetch runs 5000 ms later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    homeActivity.fetchTransactionDetails(homeActivity.transactionId, homeActivity.amount, false);
                } else {
                    ProgressDialogHelper.showLoadingDialog(homeActivity);
                    // A Handler created without a looper uses the current thread's looper, so
                    // success must run on a thread that has one.
                    new Handler().postDelayed(() -> homeActivity.fetchTransactionDetails(homeActivity.transactionId, homeActivity.amount, false), 5000);
                }
                new PaymentUtil(homeActivity).cancelPendingAlarms();
            } else {
                homeActivity.dismissProgressDialog();
                if(!homeActivity.checkDevice){
                    homeActivity.showPaymentFailureDialog();
                }
                // This also closes the shared ProgressDialogHelper dialog, but only while the
                // activity is alive, since dismissing a dialog on a dead activity can throw.
                if(ProgressDialogHelper.isDialogShowing() && !homeActivity.isFinishing() && !homeActivity.isDestroyed()) ProgressDialogHelper.dismissProgressDialog();
                }
            }
        }

    @Override
    public final void onApiError(APIError error) {
        homeActivity.dismissProgressDialog();
    }
}
