/*
 * Handles the reply to completing a subscription payment. success first clears the stored
 * transaction id. For a payment status of 200, it logs the purchase through facebookLogger and
 * firebaseAnalytics using the amount and currency held in preferences. It then starts verification
 * or a delayed reload, and cancels pending payment alarms. Any other status only dismisses a
 * showing progress dialog, and API errors are ignored.
 */
package com.valmerix.Course

import android.content.Intent
import android.os.Build
import android.os.Handler
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.PaymentStatus
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.util.PaymentUtil
import com.google.firebase.analytics.FirebaseAnalytics
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale

class SubscriptionPaymentResolver(private val activity: SubCourseActivity, tag: String?
) : ResponseResolver<PaymentStatus?>(activity, false, true, "Subscription_RazorPay_Complete", tag) {
    override fun success(response: PaymentStatus?) {
        // This runs before the response is checked, so the id is cleared even for a null response
        // or a failed status.
        activity.viewModel.defaultPreferences.edit().putString("payment_transactionId", "").apply()
        response?.let {
            val intent = Intent()
            intent.putExtra("txnId", activity.transactionId)
            if (it.paymentStatus == 200) {
                val finalAmount = activity.viewModel.defaultPreferences.getString("payment_final_amount", "")
                val currencyType = activity.viewModel.defaultPreferences.getString("payment_currency_type", "")
                // The amount is kept as text and parsed to Double, falling back to 0.0 only when
                // the preference is null. The currency code is upper-cased with the default locale
                // before Currency.getInstance reads it.
                activity.viewModel.facebookLogger.logPurchase(BigDecimal.valueOf(finalAmount?.toDouble() ?: 0.0), Currency.getInstance(currencyType?.uppercase(Locale.getDefault())), activity.facebookParams)
                activity.viewModel.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, activity.firebaseParams)
                // On API 30 and above the transaction is verified straight away. Older versions
                // wait 5 seconds and then reload the sub course.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    activity.verifyTransaction(activity.transactionId, finalAmount, false)
                } else {
                    Handler().postDelayed({
                        activity.fetchAllCourseDetails()
                    }, 5000)
                }
                PaymentUtil(activity.activity).cancelPendingAlarms()
            } else {
                if (ProgressDialogHelper.isDialogShowing()) {
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        ProgressDialogHelper.dismissProgressDialog()
                    }
                }
            }
        }
    }

    override fun onApiError(error: APIError) {
    }
}
