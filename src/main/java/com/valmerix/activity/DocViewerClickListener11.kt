/*
 * Click handler whose type code picks the action: 0 closes the screen, 1 moves the MotionLayout, 2
 * opens the app's system settings page, and any other code runs the WhatsApp share from the share
 * dialog.
 */
package com.valmerix.activity

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.valmerix.ViewIds
import com.valmerix.util.CommonUtil

class DocViewerClickListener11(val activity: DocViewerActivity, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> activity.finish()
            1 -> {
                Log.e(activity.TAG, "click_" + activity.motionLayout?.currentState)
                // From the basecontent state the transition runs to its end; any other state, or a
                // null layout, resets progress to zero.
                if (activity.motionLayout != null && activity.motionLayout!!.currentState == ViewIds.basecontent) {
                    activity.motionLayout?.transitionToEnd()
                } else {
                    activity.motionLayout?.progress = 0.0f
                }
            }
            2 -> {
                val intent = Intent()
                // Opens this app's details page in system settings through filePermissionLauncher,
                // so the activity's launcher callback sees the return.
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.filePermissionLauncher.launch(intent)
            }
            else -> {
                activity.alertDialog.dismiss()
                CommonUtil.logUserAction(activity, "Content Screen WhatsApp Share")
                activity.mContVModel.firebaseAnalytics.logEvent("Share_popup2_whatsapp", null)
                // Without a cached deep link one is generated first; otherwise the share intent is
                // built straight from deepLinkCal.
                if(TextUtils.isEmpty(activity.mContVModel.deepLinkCal)){
                    activity.generateShareLink(1, 12)
                }else
                    activity.createShareIntent(0, activity.mContVModel.deepLinkCal!!)
            }
        }
    }
}
