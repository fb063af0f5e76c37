/*
 * Resolves the Subscription_RazorPay_Complete request for PlansPurchaseFragment. On status 200 it
 * dismisses the progress dialog. Then, on Android 11 and later, it fetches the transaction
 * details; on older versions it shows a progress wheel with the current time and posts a follow-up
 * runnable after three seconds. Failure alarms are then cancelled. Any other status only dismisses
 * the progress dialog, and a null response or an API error leaves the screen unchanged.
 */
package com.valmerix.activity

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.valmerix.datamodels.PaymentStatus
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.util.CommonUtil

class RazorPayCompleteResolver2(
    fragmentActivity: FragmentActivity,
    val fragment: PlansPurchaseFragment,
    str: String?,
    z: Boolean,
) :
    ResponseResolver<PaymentStatus?>(fragmentActivity, z, true, "Subscription_RazorPay_Complete", str) {
    override fun onApiError(aPIError: APIError) {
        Log.e("payment", "razor pay complete ___Fail$aPIError")
    }

    override fun success(response: PaymentStatus?) {
        if (response != null) {
            val intent = Intent()
            fragment.let {
                intent.putExtra("txnId", it.subscriptionViewModel.transactionId)
                if (response.getPaymentStatus() == 200) {
                    it.dismissProgressDialog()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val transactionId: String? = it.subscriptionViewModel.transactionId
                        val string: String = it.amount.toString()
                        // The amount is passed as its toString text, and the third argument is the
                        // string "true".
                        it.fetchTransactionDetails(transactionId, string, "true", false)
                    } else {
                        it.binding.relativeFirst.setVisibility(View.VISIBLE)
                        val plansFragment2Binding = it.binding
                        val timeText: String = CommonUtil.getCurrentTimeText(it.requireActivity())
                        plansFragment2Binding.timeText.setText(timeText)
                        it.binding.progressWheel.setVisibility(View.VISIBLE)
                        it.binding.progressWheel.spin()
                        // Handler() binds to the calling thread's looper, so PlansPurchaseRunnable
                        // in mode 1 runs on that thread 3000 ms later.
                        Handler().postDelayed(PlansPurchaseRunnable(it, 1), 3000)
                    }
                    it.cancelFailureAlarms()
                    return
                }
                it.dismissProgressDialog()
            }
        }
    }
}
