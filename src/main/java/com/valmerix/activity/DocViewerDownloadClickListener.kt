/*
 * Handles the document viewer's download-related clicks, by kind. Kind 0 dismisses the activity's
 * alertDialog; any other kind runs the download path. That path stops with a no-internet toast
 * when offline and logs the click. It shows the options dialog when the subscription LiveData
 * holds false, and otherwise offers a two-button dialog to switch apps, handled by
 * AppLinkDialogListener.
 */
package com.valmerix.activity

import android.view.View
import com.valmerix.StringResources
import com.valmerix.commondialog.TwoButtonDialog
import com.valmerix.util.CommonUtil

class DocViewerDownloadClickListener(@JvmField val activity: DocViewerActivity, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                activity.alertDialog
                activity.alertDialog.dismiss()
            }
            else -> {
                if(!CommonUtil.isNetworkAvailable(activity)){
                    androidx.compose.foundation.text.o1.showNoInternetToast(activity)
                    return
                }
                activity.mContVModel.firebaseAnalytics.logEvent("DocScr_download_btn_click", null)
                // A null value is not false. Before the subscription state arrives, the click goes
                // on to the next branch instead of the options dialog.
                if (activity.mContVModel.isActiveSubscriptionOfCourseID.value == false) {
                    activity.showOptionsDialog()
                } else if (!"com.valmerix.class8".equals("com.valmerix", ignoreCase = true)) {
                    val dialog = TwoButtonDialog(activity)
                    dialog.showTwoButtonDialog("Download document", "To save this document, switch to the main ValmeRix App", activity.getString(StringResources.switch_app), activity.getString(StringResources.cancel), false, AppLinkDialogListener(activity))
                } else {
                    val behavior = activity.bottomSheetDialog!!.behavior
                    behavior.setPeekHeight(2000, false)
                    activity.bottomSheetDialog!!.show()
                }
            }
        }
    }
}
