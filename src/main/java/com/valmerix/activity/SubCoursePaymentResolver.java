/*
 * Handles the payment-status reply for SubCourseActivity__. It first blanks the saved transaction
 * id and dismisses progress. A status of 200 reloads the saved amount and currency, logs the
 * purchase to facebookLogger and analytics, verifies the payment at once on API 30 and above or
 * after 5 seconds below it, and cancels pending payment alarms. Other statuses and API errors only
 * dismiss progress.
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

public final class SubCoursePaymentResolver extends ResponseResolver<PaymentStatus> {
  public final SubCourseActivity__ activity;

  public SubCoursePaymentResolver(
      Activity context, SubCourseActivity__ activity, String planCode) {
    super(context, false, true, "Subscription_RazorPay_Complete", planCode);
    this.activity = activity;
  }

  @Override
  public void success(PaymentStatus paymentStatus) {
    activity.prefs.edit().putString("payment_transactionId", "").apply();

    activity.dismissProgressDialog();

    if (paymentStatus != null) {
      new Intent().putExtra("txnId", activity.transactionId);

      if (paymentStatus.getPaymentStatus() == 200) {
        activity.dismissProgressDialog();

        activity.finalAmount = activity.prefs.getString("payment_final_amount", "");
        activity.currencyType = activity.prefs.getString("payment_currency_type", "");

        // Example: saved "499.0" and "inr" become 499.0 and INR; an empty or non-numeric amount
        // throws NumberFormatException, and an unknown currency code makes Currency.getInstance
        // throw IllegalArgumentException.
        activity.facebookLogger.logPurchase(
            BigDecimal.valueOf(Double.parseDouble(activity.finalAmount)),
            Currency.getInstance(activity.currencyType.toUpperCase()),
            activity.fbBundle);
        activity.analytics.logEvent("purchase", activity.analyticsBundle);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
          activity.verifyPayment(
              activity.transactionId,
              activity.finalAmount,
              false);
        } else {
          new Handler()
              .postDelayed(
                  new androidx.activity.l(this, 8), 5000);
        }

        new PaymentUtil(activity.activity).cancelPendingAlarms();
      } else {
        activity.dismissProgressDialog();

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
    activity.dismissProgressDialog();
  }
}
