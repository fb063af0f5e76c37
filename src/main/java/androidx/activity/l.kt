/*
 * Performs one UI, payment or network step chosen by kind; run casts the untyped target per case,
 * so a wrong pairing throws ClassCastException, and kinds with no case, such as 0, 2 or 4, do
 * nothing.
 */
package androidx.activity

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View

import androidx.core.widget.ContentLoadingProgressBar

import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.DocViewerActivity
import com.valmerix.activity.HomeActivity
import com.valmerix.activity.SubCoursePaymentResolver
import com.valmerix.activity.SubCourseActivity__
import com.valmerix.adapter.ResettableStringAdapter
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.fragment.ExploreFragment
import com.valmerix.fragment.StoreFragment
import com.valmerix.fragment.TopEducatorsObserver
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Runnable that dispatches on kind and casts target to the type that case expects.
 */
class l(target: Any?, kind: Int) : Runnable {
    @JvmField
    val kind: Int = kind

    @JvmField
    val target: Any? = target

    override fun run() {
        when (kind) {
            1 -> (target as Function0<*>).invoke()
            3 -> {
                val view: View = target as ContentLoadingProgressBar
                view.visibility = View.GONE
            }
            5 -> ContentDisplayActivity.runPostedAction(target as ContentDisplayActivity)
            6 -> {
                val dialog = target as BottomSheetDialog
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
            7 -> {
                val activity = target as DocViewerActivity
                // Scrolls the content web view 3000 px past the activity's recorded position, e.g.
                // from 1200 to 4200.
                val scrollY = activity.currentScrollY + 3000
                activity.contentScrollable.wvContent.scrollTo(0, scrollY)
            }
            8 -> {
                // The activity comes through the resolver, and verification uses that activity's
                // own stored transaction id and final amount.
                val activity: SubCourseActivity__ = (target as SubCoursePaymentResolver).activity
                activity.verifyPayment(activity.transactionId, activity.finalAmount, false)
            }
            9 -> {
                // Order matters: a showing progress dialog closes and the adapter call runs before
                // the host activity finishes and home starts.
                if (ProgressDialogHelper.isDialogShowing()) {
                    ProgressDialogHelper.dismissProgressDialog()
                }
                ResettableStringAdapter.clearIfZero(0)
                val fragment = target as ExploreFragment
                fragment.activity!!.finish()
                val intent = Intent(fragment.activity, HomeActivity::class.java)
                // NEW_TASK with CLEAR_TASK empties the existing task, so home starts as the only
                // activity in a fresh task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                fragment.startActivity(intent)
                // A null or empty clickedLink skips both the deep-link handling and the prefs
                // call; otherwise the link is parsed as a Uri first.
                if (!TextUtils.isEmpty(fragment.clickedLink)) {
                    val uri = Uri.parse(fragment.clickedLink)
                    CommonUtil.Companion.handleDeepLink(uri, fragment.activity, "Explore Course")
                    n.removeKey(fragment.prefs, "clicked_link")
                }
            }
            10 -> {
                val fragment = target as StoreFragment
                val builder = CommonParams.Builder()
                builder.add("YOUR_API_KEY", "apiKey")
                // The same builder is passed twice to m.buildWithToken with the user cache and the
                // key token; the returned params supply the query map.
                val params: CommonParams = m.buildWithToken(fragment.userCacheManager, builder, "token", builder)
                // The request runs on the io scheduler, and TopEducatorsObserver receives the
                // result on the main thread, where view changes are allowed.
                RestClient.getApiInterfaceWithRxJava().getTopClasses(params.getMap()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(TopEducatorsObserver(fragment))
            }
        }
    }
}
