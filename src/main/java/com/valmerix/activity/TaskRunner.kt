/*
 * Runs one deferred action picked by kind, casting target and argument to the types that kind
 * expects; a mismatched pair throws ClassCastException. Kind 0 saves a bitmap to a file. Kinds 1
 * to 5 pass the infinity-bundle and has-bundle flags of a PaymentDetails2 to a screen that
 * refreshes user or purchase state, and kind 6 sets a banner caption. Any other kind does nothing.
 */
package com.valmerix.activity

import android.graphics.Bitmap
import android.widget.TextView
import com.valmerix.datamodels.PaymentDetails2
import com.valmerix.util.CommonUtil
import com.valmerix.viewPagerLooping.BannerPagerAdapter
import java.io.File

class TaskRunner(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val file = target as File
                val bitmap = argument as Bitmap
                CommonUtil.saveScreenShot(bitmap, file)
            }
            1 -> {
                val resolver = target as PaymentTransactionResolver2
                val purchaseId = argument as PaymentDetails2
                // The resolver's homeActivity is passed to the static loader along with the two
                // bundle flags.
                HomeActivity.loadUserInfo(resolver.homeActivity, purchaseId.isInfinitybundle, purchaseId.isHasBundle)
            }
            2 -> {
                val fragment = target as PlansPurchaseFragment
                val result = argument as PaymentDetails2
                // Skips the refresh once the fragment is no longer added to its activity.
                if (!fragment.isAdded) return
                fragment.refreshUserInfo(result.isInfinitybundle, result.isHasBundle)
            }
            3 -> {
                val resolver = target as PaymentTransactionResolver
                val result = argument as PaymentDetails2
                // The resolver's activity is handed to the static fetcher together with both
                // flags.
                SubCourseActivity__.fetchUserInfo(resolver.activity, result.isInfinitybundle, result.isHasBundle)
            }
            4 -> {
                val activity = target as SubscriptionPaymentActivity_Depricated
                val result = argument as PaymentDetails2
                activity.updatePurchaseState(result.isInfinitybundle, result.isHasBundle)
            }
            5 -> {
                val resolver = target as TransactionDetailsResolver2
                val result = argument as PaymentDetails2
                val infinitybundle = result.isInfinitybundle
                val hasBundle = result.isHasBundle
                val activity = resolver.activity
                activity.updatePurchaseState(infinitybundle, hasBundle)
            }
            6 -> {
                val view = target as TextView
                val adapter = argument as BannerPagerAdapter
                // Reads catName from the adapter's preferences with an empty default, so "Physics"
                // gives "for Physics" and a missing key gives "for ". Null preferences throw at
                // the non-null assertion.
                view.text = "for " + adapter.preferences!!.getString("catName", "")
            }
        }
    }
}
