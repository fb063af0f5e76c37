/*
 * Dismiss listener whose key decides how context is cast. Key 0 treats it as
 * HeaderSingleViewActivity and logs a chapters-close event. Any other key treats it as
 * PlansPurchaseFragment, restarts the price countdown and clears the applied-coupon flag.
 */
package com.valmerix.activity

import android.content.DialogInterface
import android.util.Log
import com.valmerix.util.CommonUtil

internal class DismissListener(private val context: Any,
                               private val key: Int
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        when (key) {
            0 -> {
                // The cast throws if context is not the type this key expects.
                context as HeaderSingleViewActivity
               context.firebaseAnalytics!!.logEvent("LearnScr_headerTestScr_chapters_close", null)
            }
            else -> {
                context as PlansPurchaseFragment
                try {
                    context.startPriceCountdown(true)
                } catch (e: Exception) {
                    Log.e("helloPrice66", "hello")
                    context.binding.reviewCountText.text =
                        CommonUtil.getSpannableText(context.payNowtext)
                }
                // Cleared on every dismiss, whether or not the countdown restarted.
                context.isCouponApplied = false
            }
        }

    }
}
