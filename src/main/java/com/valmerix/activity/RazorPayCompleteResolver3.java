/*
 * Handles the payment completion response for the recommended test screen. It first clears the
 * saved transaction id. On status 200 it logs the purchase to both analytics loggers, using the
 * amount and currency saved in preferences, then verifies the transaction and cancels pending
 * payment alarms. Any other status, and any API error, only dismisses progress.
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

public final class RazorPayCompleteResolver3
  extends ResponseResolver<PaymentStatus>
{
  public final RecommendedTestActivity activity;

  public RazorPayCompleteResolver3(Activity paramActivity, RecommendedTestActivity paramRecommendedTestActivity2, String paramString)
  {
    super(paramActivity, true, true, "Subscription_RazorPay_Complete", paramString);
    activity = paramRecommendedTestActivity2;
  }

  @Override
  public void success(PaymentStatus paramPaymentStatus)
  {
    RecommendedTestActivity localActivity = activity;
    // Cleared before the null check, so even an empty response drops the stored transaction id.
    androidx.activity.n.putString(localActivity.prefs, "payment_transactionId", "");
    if (paramPaymentStatus == null) {
      return;
    }
    new Intent().putExtra("txnId", localActivity.transactionId);
    if (paramPaymentStatus.getPaymentStatus() == 200)
    {
      localActivity.dismissProgress();
      localActivity.finalAmount = localActivity.prefs.getString("payment_final_amount", "");
      localActivity.currencyType = localActivity.prefs.getString("payment_currency_type", "");
      // Throws if the saved amount is not a number or the currency is not an ISO 4217 code, e.g.
      // an empty string from a missing key.
      localActivity.facebookLogger.logPurchase(BigDecimal.valueOf(Double.parseDouble(localActivity.finalAmount)),
          Currency.getInstance(localActivity.currencyType.toUpperCase()), localActivity.contentParams);
      localActivity.firebaseAnalytics.logEvent("purchase", localActivity.itemParams);
      // On API 30 and above, verification runs at once. Below that, it runs after 5000 ms behind a
      // loading dialog.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
      {
        localActivity.verifyTransaction(localActivity.transactionId, localActivity.finalAmount, false);
      }
      else
      {
        ProgressDialogHelper.showLoadingDialog(localActivity);
        new Handler().postDelayed(() -> localActivity.verifyTransaction(localActivity.transactionId, localActivity.finalAmount, false), 5000L);
      }
      new PaymentUtil(localActivity).cancelPendingAlarms();
      return;
    }
    localActivity.dismissProgress();
    if (ProgressDialogHelper.isDialogShowing() && !localActivity.isFinishing() && !localActivity.isDestroyed())
    {
      ProgressDialogHelper.dismissProgressDialog();
    }
  }

  @Override
  public final void onApiError(APIError paramAPIError)
  {
    activity.dismissProgress();
  }
}
