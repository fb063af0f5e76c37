/*
 * A Runnable that runs one of several UI or payment follow-ups on target, chosen by kind. Each
 * branch first casts target to the single type it needs. The document-viewer branch makes the web
 * page editable and applies stored highlights. It then schedules a j of kind 2 three seconds
 * later, sharing its colour Ref, before making the page non-editable again. Other branches finish
 * home-screen setup, scroll to a plan list, resume payment flows, or page through discussions.
 */
package androidx.room

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.profileinstaller.j
import com.valmerix.Course.SubCourseActivity
import com.valmerix.activity.DocViewerActivity
import com.valmerix.activity.HomeActivity
import com.valmerix.activity.PlansPurchaseFragment
import com.valmerix.activity.RazorpayCompleteResolver
import com.valmerix.activity.SubscriptionPaymentActivity_Depricated
import com.valmerix.fragment.ExploreFragment
import com.valmerix.fragment.RecentDiscussionFragment
import com.valmerix.util.CommonUtil
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONException

/** Runs one of several deferred actions on [target], chosen by [kind]. */
class a(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Any kind without its own branch, such as 0 or 1, treats target as a View and requests a
     * layout pass.
     */
    override fun run() {
        when (kind) {
            2 -> {
                val subCourseActivity = target as SubCourseActivity
                // Unlike j kind 1, this passes the literal text "null" as the amount.
                subCourseActivity.verifyTransaction(subCourseActivity.transactionId, "null", false)
            }

            3 -> {
                val docViewerActivity = target as DocViewerActivity
                var highlightedArray: JSONArray? = JSONArray()
                // This Ref is handed to the delayed j(2) action, which later overwrites its
                // element. It keeps its initial value when no highlight colour is stored.
                val highlightColor = Ref.ObjectRef<String?>()
                highlightColor.element = ""
                try {
                    // This also enables every input element, but the call after the try resets
                    // only contentEditable.
                    docViewerActivity.contentScrollable.wvContent.evaluateJavascript(
                        "javascript:document.body.contentEditable = 'true';" +
                                "var inputs = document.getElementsByTagName('input');" +
                                "for(var i=0; i<inputs.length; i++) { inputs[i].disabled = false; }",
                        null
                    )
                    if (!docViewerActivity.highlightColor.isNullOrEmpty()) {
                        // The dark-mode setting is compared case-insensitively to pick the colour.
                        if (CommonUtil.getDarkMode(docViewerActivity).equals("dark_mode_yes", true))
                            highlightColor.element = "#0A4604"
                        else
                            highlightColor.element = "#BCDBBA"
                        // Malformed JSON throws here and jumps to the catch. That skips the
                        // delayed undo and the contentEditable reset.
                        highlightedArray = JSONArray(docViewerActivity.highlightColor!!)
                        docViewerActivity.contentScrollable.wvContent.loadUrl(
                            "javascript:hightLightR($highlightedArray, '${highlightColor.element}')"
                        )
                        Log.e("pdfSelected", "${docViewerActivity.highlightColor}")
                    }
                    Log.e("pdf", "${docViewerActivity.undoHighlightColor}")
                    if (!TextUtils.isEmpty(docViewerActivity.undoHighlightColor)) {
                        // The no-argument Handler binds to the current thread's Looper. j(2) runs
                        // 3000 ms later with the same Ref and activity.
                        val handler = Handler()
                        handler.postDelayed(j(2, highlightColor, docViewerActivity), 3000)
                    }
                    docViewerActivity.contentScrollable.wvContent.evaluateJavascript(
                        "javascript:document.body.contentEditable = 'false';",
                        null
                    )
                } catch (je: JSONException) {
                    Log.e("on_loading_text_errorr","${je.message}")
                    je.printStackTrace()
                }
            }

            4 -> {
                val receiver = target as HomeActivity
                receiver.setupViewPager()
                receiver.setupTabs()
                // The overlay hides right after the tabs are set up. The status text hides 3000 ms
                // later through a lambda that captures receiver.
                receiver.binding.homeContent.loadingOverlay.visibility = View.GONE
                Handler().postDelayed({ receiver.binding.homeContent.connectionStatusText.visibility = View.GONE }, 3000)
            }

            5 -> {
                val plansPurchaseFragment = target as PlansPurchaseFragment
                // The target y is the top of rvPlans's grandparent plus rvPlans's own top. For
                // example, 400 + 120 scrolls to y = 520.
                val scrollY =
                    (plansPurchaseFragment.binding.tabs.rvPlans.parent.parent as View).top + plansPurchaseFragment.binding.tabs.rvPlans.top
                val scrollView = plansPurchaseFragment.binding.scrollView
                scrollView!!.smoothScrollTo(0, scrollY)
            }

            6 -> {
                val activity = (target as SubscriptionPaymentActivity_Depricated.PaymentCallback).activity
                val binding = activity.binding
                binding!!.loaderView.visibility = View.GONE
                binding.loaderView.cancelAnimation()
                // A non-empty coupon code is re-applied with an empty second argument. Otherwise
                // the plans load fresh.
                if (!TextUtils.isEmpty(activity.couponCode)) {
                    activity.applyCoupon(activity.couponCode, "")
                } else {
                    activity.loadPlans()
                }
            }

            7 -> {
                val razorpayCompleteResolver = target as RazorpayCompleteResolver
                val activity = razorpayCompleteResolver.activity
                // The amount is passed as its string-template text.
                activity.showPaymentSuccess(activity.transactionId,"${activity.amount}", false)
            }

            8 -> {
                val exploreFragment = target as ExploreFragment
                exploreFragment.enrollCourses("Setting up your courses...")
            }

            9 -> {
                val recentDiscussionFragment = target as RecentDiscussionFragment
                val newPage = recentDiscussionFragment.pageNumber + 1
                recentDiscussionFragment.pageNumber = newPage
                // The counter increments before loading. The analytics event fires only on the
                // step from 2 to 3, not on later pages.
                if (newPage == 3) {
                    val firebaseAnalytics = recentDiscussionFragment.firebaseAnalytics
                    firebaseAnalytics!!.logEvent("Study_Group_3_Calls", null as Bundle?)
                }
                // This loads the page number that was just stored.
                recentDiscussionFragment.loadHistory(recentDiscussionFragment.pageNumber)
            }

            else -> {
                (target as View).requestLayout()
            }
        }
    }
}
