/*
 * Handles three doc viewer clicks, chosen by mode: the download button, cancel on the max limit
 * popup, and view more in the options. Download checks the view model's subscription flag first
 * and shows the options dialog when it is false. Otherwise it offers a switch-app dialog or opens
 * the activity's bottom sheet. Cancel logs an analytics event naming the activity and closes the
 * screen. View more logs an event and reveals the extra options and the rating layout.
 */
package com.valmerix.activity

import android.os.Bundle
import android.view.View
import com.valmerix.R
import com.valmerix.commondialog.TwoButtonDialog

class DocViewerClickListener9(
    val activity: DocViewerActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Download button
                if (activity.mContVModel.isActiveSubscriptionOfCourseID.value == false) {
                    activity.showOptionsDialog()
                } else if (!"com.valmerix.class8".equals("com.valmerix", ignoreCase = true)) {
                    TwoButtonDialog(activity).showTwoButtonDialog(
                        "Download document",
                        "To save this document, switch to the main StudyNest App",
                        activity.getString(R.string.switch_app),
                        activity.getString(R.string.cancel),
                        false,
                        SwitchAppCallback(activity)
                    )
                } else {
                    val sheet = activity.bottomSheetDialog!!
                    sheet.behavior.setPeekHeight(2000, false)
                    activity.bottomSheetDialog!!.show()
                }
            }

            1 -> {
                // Cancel on the max limit popup
                val bundle = Bundle()
                bundle.putString("Activity", "DocViewerActivity")
                activity.mContVModel.firebaseAnalytics.logEvent("MaxLimit_popup_cancel", bundle)
                activity.finish()
            }

            else -> {
                // "View more" in the options
                activity.mContVModel.firebaseAnalytics.logEvent("DocScr_Options_view_more", null)
                activity.otherOption.layoutMoreOptions.root.visibility = View.VISIBLE
                activity.otherOption.viewMore.visibility = View.GONE
                activity.showRatingLayout()
                activity.otherOption.optionsBottomLayout.visibility = View.VISIBLE
            }
        }
    }
}
