/*
 * Handles the payment-status reply for RecommendedDocActivity. On a status of 200 it reloads the
 * final amount and currency saved in preferences, verifies the transaction at once on API 30 and
 * above, or after a loading dialog and a 5-second delay below it, and cancels pending payment
 * alarms. Any other status, or an API error, only dismisses progress; a null status does nothing
 * further.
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

public final class RecommendedDocPaymentResolver extends ResponseResolver<PaymentStatus> {
  public final RecommendedDocActivity activity;

  public RecommendedDocPaymentResolver(
      Activity context, RecommendedDocActivity activity, String tag) {
    super(context, true, true, "Subscription_RazorPay_Complete", tag);
    this.activity = activity;
  }

  @Override
  public void success(PaymentStatus paymentStatus) {
    androidx.activity.n.putString(activity.prefs, "payment_transactionId", "");

    if (paymentStatus != null) {
      new Intent().putExtra("txnId", activity.transactionId);

      // Only exactly 200 counts as success; a status such as 201 or 500 takes the else branch.
      if (paymentStatus.getPaymentStatus() == 200) {
        activity.dismissProgress();

        activity.finalAmount =
            activity.prefs.getString("payment_final_amount", "");
        activity.currencyType =
            activity.prefs.getString("payment_currency_type", "");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
          activity.verifyPaymentDetails(activity.transactionId, activity.finalAmount, false);
        } else {
          ProgressDialogHelper.showLoadingDialog(activity);
          new Handler()
              .postDelayed(
                  () -> activity.verifyPaymentDetails(activity.transactionId, activity.finalAmount, false),
                  5000);
        }

        new PaymentUtil(activity).cancelPendingAlarms();
      } else {
        activity.dismissProgress();
        // The shared progress dialog is only dismissed while the activity is neither finishing nor
        // destroyed.
        if (ProgressDialogHelper.isDialogShowing()
            && !activity.isFinishing()
            && !activity.isDestroyed()) {
          ProgressDialogHelper.dismissProgressDialog();
        }
      }
    }
  }

  @Override
  public void onApiError(APIError error) {
    activity.dismissProgress();
  }
}
