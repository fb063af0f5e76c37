/*
 * Handles clicks for several unrelated screens, and an integer action code chosen at construction
 * decides which one. Codes 0 to 5 each pick a branch, and any other code runs the app-update
 * branch. The three untyped values are cast on every click to whatever the chosen branch expects,
 * so a caller that pairs a code with the wrong objects gets a ClassCastException only when the
 * view is tapped. The two constructors fill the same fields and differ only in parameter order and
 * declared types.
 */
package com.valmerix.Course

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.valmerix.R
import com.valmerix.activity.DownloadApkActivity
import com.valmerix.activity.SelectionController
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.activity.PlansPurchaseFragment
import com.valmerix.activity.TestResultActivity
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.AppUpdateResponse
import com.valmerix.datamodels.ContentItem4
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.fragment.UnAttemptedTestFragment
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.Serializable
import kotlin.jvm.internal.Ref

class ActionClickListener : View.OnClickListener {

    /**
     * Fixed for the listener's lifetime; every click runs the same branch.
     */
    private val actionType: Int
    /**
     * The meaning of firstArg, secondArg and target depends on actionType; for code 0 they are the
     * ContentItem4, the CourseActivity and the BottomSheetDialog.
     */
    private val firstArg: Any?
    private val secondArg: Any?
    private val target: Any?

    constructor(actionType: Int, firstArg: Serializable?, target: Any?, secondArg: Any?) {
        this.actionType = actionType
        this.target = target
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * This overload types the target as BottomSheetDialog, matching the branches that cast target
     * to a dialog and dismiss it.
     */
    constructor(firstArg: Any?, secondArg: Any?, target: BottomSheetDialog?, actionType: Int) {
        this.actionType = actionType
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.target = target

    }

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val bsd = target as BottomSheetDialog
                val mTest = firstArg as ContentItem4
                val activity = secondArg as CourseActivity

                // The sheet is dismissed before validation, so it closes even when the error toast
                // is shown instead of navigating.
                bsd.dismiss()
                // A quiz with no id or no name stops here; quizGuid is not checked and may go into
                // the bundle empty or null.
                if (TextUtils.isEmpty(mTest.quizId) || TextUtils.isEmpty(mTest.quizName)) {
                    Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
                    return
                }

                val bundle = Bundle()
                bundle.putString("courseId", activity.viewModel.courseId)
                bundle.putString("subCourseId", activity.viewModel.courseId)
                bundle.putString("quizId", mTest.quizId)
                bundle.putString("quizName", mTest.quizName)
                bundle.putString("quizGuid", mTest.quizGuid)

                val intent = Intent(activity, TestResultActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
            1 -> {
                val target = firstArg as SubCourseActivity
                val click = secondArg as Intent
                val dialog = this.target as BottomSheetDialog
                target.startActivity(click)
                // Stores 1 under a key made of the course id plus a suffix; for course id "42" the
                // key is "42TestClickCount".
                target.viewModel.defaultPreferences.edit()
                    .putInt(target.viewModel.courseId + "TestClickCount", 1).apply()
                target.viewModel.firebaseAnalytics.logEvent("SubCourseScr_test_prct_atmpt", null)
                // The dialog is dismissed only after the activity start, preference write and
                // analytics event.
                dialog.dismiss()
            } // SubCourse
            2 -> {
                val target = firstArg as PlansPurchaseFragment
                val click = secondArg as String?
                val dialog = this.target as BottomSheetDialog
                target.applyReferral2(click, "0000")
                dialog.dismiss()
            } // PlanPurchase
            3 -> {
                val fragment = target as LearnFragmentNew
                // The name and id arrive in mutable Ref wrappers and their element is read on
                // click, so the values shown and removed are those current at tap time, not at
                // listener creation.
                val catName = firstArg as Ref.ObjectRef<String>
                val catId = secondArg as Ref.ObjectRef<String>
                val createView = fragment.layoutInflater.inflate(R.layout.bottomsheet_remove_category, null as ViewGroup?, false)
                // i always holds the id being checked, so the exception below names the first view
                // that was missing.
                var i = R.id.ivSwitchDayMode
                // ivSwitchDayMode and tvRemoveMessage are only checked for presence; neither view
                // is used afterwards.
                if (createView.findViewById<ImageView>(i) != null) {
                    i = R.id.tvCancel
                    val tvCancel = createView.findViewById<TextView>(i)
                    if (tvCancel != null) {
                        i = R.id.tvRemove
                        val tvRemove = createView.findViewById<TextView>(i)
                        if (tvRemove != null) {
                            i = R.id.tvRemoveCat
                            val tvRemoveCat = createView.findViewById<TextView>(i)
                            if (tvRemoveCat != null) {
                                i = R.id.tvRemoveMessage
                                if (createView.findViewById<TextView>(i) != null) {
                                    val layout = createView as ConstraintLayout
                                    val mBottomSheetDialog2 =
                                        BottomSheetDialog(fragment.requireActivity())
                                    mBottomSheetDialog2.setContentView(layout)
                                    tvRemoveCat.text = "Remove ${catName.element} from My Courses?"
                                    // Cancel and Remove get listeners that share this new sheet;
                                    // Remove also receives the category id wrapper and the
                                    // fragment.
                                    tvCancel.setOnClickListener(
                                        DismissClickListener(
                                            mBottomSheetDialog2,
                                            1
                                        )
                                    )
                                    tvRemove.setOnClickListener(
                                        SelectionController(
                                            2,
                                            catId,
                                            mBottomSheetDialog2,
                                            fragment
                                        )
                                    )
                                    mBottomSheetDialog2.show()
                                    return
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the nested lookups returned null.
                throw NullPointerException("Missing required view with ID: " + createView.resources.getResourceName(i))
            } // LearnFragment
            4 -> {
                val fragment = target as UnAttemptedTestFragment
                val click = firstArg as String?
                val catName = secondArg as String?
                CommonUtil.setPaymentSource(fragment.activity, "LearnTab Header Test")
                // The payment screen always receives course id "0" from this banner.
                val strCourseId = "0"
                val bundle = Bundle()
                bundle.putString("catId", click)
                bundle.putString("catName", catName)
                bundle.putString("courseId", strCourseId)
                bundle.putString("source", "LearnTab Header Test")
                // The banner text is read at click time and read again below for the analytics
                // event.
                bundle.putString("ad_text", fragment.binding.llInfinityBanner.tvAdMainText.text.toString())

                val intent = Intent(fragment.activity, PaymentBaseActivity::class.java)
                intent.putExtras(bundle)
                fragment.startActivity(intent)

                val bundle2 = Bundle()
                bundle2.putString("Ad_Text", fragment.binding.llInfinityBanner.tvAdMainText.text.toString())
                fragment.firebaseAnalytics.logEvent("LearnScr_headerTestScr_Infinity_Ad_click", bundle2)
            }
            5 -> {
                val activity = firstArg as Activity
                val listen = secondArg as ItemClickListener
                val bsDialog = target as BottomSheetDialog

                // When offline, only the no-internet message appears and the dialog stays open.
                if (!CommonUtil.isNetworkConnected(activity)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(activity)
                } else {
                    // The item listener always receives position 0 together with the clicked view.
                    listen.onItemClick(0, view)
                    CommonUtil.setPaymentSource(activity, "Learn Tab Banner Ad")

                    val bundle = Bundle()
                    bundle.putString("Type", "special offers")
                    FirebaseAnalytics.getInstance(activity).logEvent("Popup_halfScr_offer_claim_click", bundle)

                    // Dismissal happens only on the connected path.
                    bsDialog.dismiss()
                }
            }
            else -> {
                val analytics = target as FirebaseAnalytics
                val res = firstArg as AppUpdateResponse?
                val activity = secondArg as Activity

                // The click is logged before the null check, so it is counted even when there is
                // no update response.
                analytics.logEvent("App_update_popup_click", null)
                if (res == null) return
                // An empty or null store URL falls back to the fixed store listing.
                if (TextUtils.isEmpty(res.playStoreVersionUrl)) {
                    val viewIntent = Intent(Intent.ACTION_VIEW)
                    val pm = activity.packageManager
                    viewIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.valmerix.class8")
                    // Checking resolveActivity first means a device with nothing to open the link
                    // shows a toast rather than crashing.
                    if (viewIntent.resolveActivity(pm) != null) activity.startActivity(viewIntent)
                    else Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
                    // The activity finishes whether or not the link could be opened.
                    activity.finish()
                } else {
                    // Only URLs containing the store host open in a viewer; any other value sends
                    // the user to the in-app download using downloadUrl instead.
                    if (res.playStoreVersionUrl?.contains("play.google.com") == true) {
                        val viewIntent = Intent(Intent.ACTION_VIEW)
                        val pm = activity.packageManager
                        val link = res.playStoreVersionUrl
                        // The referrer is appended only when the URL equals the string resource,
                        // ignoring case; for example, a URL matching it exactly becomes that URL
                        // plus "&referrer=GOTIT", while a different store URL is opened unchanged.
                        viewIntent.data = Uri.parse(
                            if (res.playStoreVersionUrl.equals(activity.getString(R.string.valmerix_play_store), ignoreCase = true))
                                "$link&referrer=GOTIT" else link
                        )
                        if (viewIntent.resolveActivity(pm) != null) activity.startActivity(viewIntent)
                        else Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
                        activity.finish()
                    } else {
                        val intent =  Intent(activity, DownloadApkActivity::class.java)
                        intent.putExtra("url", res.downloadUrl)
                        activity.startActivity(intent)
                        activity.finish()
                    }
                }
            }
        }
    }
}
