/*
 * Handles two click actions on the document viewer, chosen by type: 0 runs the share flow and any
 * other value runs the report-problem flow. Sharing shows a referral demo dialog for the first
 * clicks, counted in default preferences. After that it shares the content's deep link, or
 * generates one when the link is empty. Reporting first sends users who are neither phone-verified
 * nor logged in to verification. Everyone else gets a bottom sheet whose Document and App options
 * each get their own click handler.
 */
package com.valmerix.activity

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.valmerix.Course.ClickHandler
import com.valmerix.databinding.DialogReportProblemBinding
import com.valmerix.datamodels.ContentItem3
import com.valmerix.sdkSingletonClasses.TruecallerSdkManager
import com.valmerix.util.CommonUtil
import com.valmerix.util.PhonePopupHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.truecaller.android.sdk.TruecallerSDK

class DocViewerClickListener(
    val activity: DocViewerActivity,
    val type: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                CommonUtil.logShareClick(activity, "Content Screen PDF Top")
                activity.mContVModel.firebaseAnalytics
                    .logEvent("DocScr_topright_Share", null)

                // The referral demo dialog is shown for the first 5 share clicks
                val count = activity.mContVModel.defaultPreferences
                    .getInt("referral_dialog_count", 0)
                // The counter starts at 0 and is incremented before the dialog shows. Clicks one
                // to five read 0 to 4 and show the dialog; the sixth click reads 5 and goes on to
                // sharing.
                if (count < 5) {
                    activity.mContVModel.defaultPreferences.edit()
                        .putInt("referral_dialog_count", count + 1).apply()
                    activity.showReferralDemoDialog()
                    return
                }
                val contentItem = androidx.activity.r.contentDetail(activity)
                // A null or empty deep link calls generateShareLink(0, 14); otherwise the existing
                // link is passed to createShareIntent.
                if (TextUtils.isEmpty((contentItem as ContentItem3?)?.getDeepLink())) {
                    activity.generateShareLink(0, 14)
                } else {
                    val contentDeatilValue = androidx.activity.r.contentDetail(activity) as ContentItem3?
                    val deepLink: String = contentDeatilValue?.getDeepLink()!!
                    activity.createShareIntent(0, deepLink)
                }
            }

            else -> {
                val sdk: TruecallerSDK? = TruecallerSdkManager.getTruecallerSdk(activity)
                val userCacheManager = activity.mContVModel.userCacheManager

                val user = userCacheManager?.getUserData()
                // A null user skips verification and falls through to the report sheet.
                if (user != null && !user.isPhoneVerified() && !user.isLoggedIn()) {
                    // The SDK may be null; in that case, or when it is unusable, the phone
                    // verification popup is shown with an empty string.
                    if (sdk != null && sdk.isUsable) {
                        sdk.getUserProfile(activity)
                    } else {
                        PhonePopupHelper.showPhoneVerification(activity, "")
                    }
                    return
                }

                activity.mContVModel.firebaseAnalytics
                    .logEvent("DocScr_report_problem_click", null)
                val reportProblemBinding =
                    DialogReportProblemBinding.inflate(
                        activity.layoutInflater
                    )
                val mRootView: RelativeLayout = reportProblemBinding.rootView
                val bottomSheetDialog = BottomSheetDialog(activity)
                bottomSheetDialog.setCanceledOnTouchOutside(true)
                bottomSheetDialog.setContentView(mRootView)
                bottomSheetDialog.setCancelable(false)
                bottomSheetDialog.setCanceledOnTouchOutside(true)
                // The key listener returns true for the back key and so consumes it, which means
                // back does not close the sheet.
                bottomSheetDialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
                try {
                    // The sheet is only shown while the activity is neither finishing nor
                    // destroyed. Any exception from showing it is printed, so the option listeners
                    // below are still attached.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        activity.mContVModel.firebaseAnalytics
                            .logEvent("Share_popup1_view", null)
                        bottomSheetDialog.show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val documentShareBinding: TextView = reportProblemBinding.tvVideoDocument
                documentShareBinding.setText("Document")
                // The Document option goes to ActionClickListener2 with type 0 and the App option
                // to ClickHandler with type 3. Each is given the sheet, the activity and the
                // binding.
                documentShareBinding.setOnClickListener(
                    ActionClickListener2(
                        0, bottomSheetDialog, activity, reportProblemBinding
                    )
                )
                reportProblemBinding.tvApp.setOnClickListener(
                    ClickHandler(
                        bottomSheetDialog, activity, reportProblemBinding, 3
                    )
                )
            }
        }
    }
}
