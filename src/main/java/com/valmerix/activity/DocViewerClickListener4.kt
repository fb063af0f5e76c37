/*
 * Handles two upsell clicks in the document viewer: code 0 is the floating unlock ad, and any
 * other code is the view-plans button. Both open the payment screen with a bundle carrying the
 * source label, the ad text shown on screen, and the current bundle id and infinity flag from the
 * activity's view model. Both then log an analytics event without parameters. Only code 0 hides
 * its banner and records the payment source, and it does so without checking login.
 */
package com.valmerix.activity

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.valmerix.util.CommonUtil

class DocViewerClickListener4(private val activity: DocViewerActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            // Unlock-all floating ad: hide it and open the payment screen.
            0 -> {
                activity.contentScrollable.shimmerLayout.infinityBannerLayout.visibility = View.GONE
                CommonUtil.trackPaymentSource(
                    activity,
                    "Content Page Unlock Ad"
                )
                val bundle = bundleOf(
                    "courseId" to "0",
                    "source" to "Content Page Unlock Ad"
                ).also {
                    // The ad text is read from the on-screen title at click time, so it matches
                    // whatever the banner currently shows.
                    it.putString("ad_text", activity.contentScrollable.shimmerLayout.titleText.text.toString())
                    it.putInt("bundleId", activity.mContVModel.currentBundleId)
                    it.putBoolean("isInfinity", activity.mContVModel.isInfinity)
                }
                activity.startActivity(Intent(activity, PaymentBaseActivity::class.java).putExtras(bundle))
                activity.mContVModel.firebaseAnalytics.logEvent(
                    "DocScr_unlock_all_floating_ad_click", null
                )
            }
            else -> {
                // Logged-out users are sent to log in instead of the payment screen, and no
                // analytics event is logged for them.
                if (CommonUtil.isUserLoggedIn(activity)) {
                    // View plans button on the content tab.
                    val bundle = bundleOf(
                        "courseId" to "0",
                        "source" to "StudyHub Pricing Content Tab"
                    ).also {
                        // Unlike code 0, the ad text comes from tvAdText rather than the banner
                        // title.
                        it.putString("ad_text", activity.contentScrollable.tvAdText.text.toString())
                        it.putInt("bundleId", activity.mContVModel.currentBundleId)
                        it.putBoolean("isInfinity", activity.mContVModel.isInfinity)
                    }
                    activity.startActivity(Intent(activity, PaymentBaseActivity::class.java).putExtras(bundle))
                    activity.mContVModel.firebaseAnalytics.logEvent(
                        "DocScr_btm_infinity_viewplans_click", null
                    )
                } else {
                    activity.startActivity(Intent(activity, LoginActivity::class.java))
                }
            }
        }
    }
}
