/*
 * Closes the document viewer's bottom sheet when built with index 0; any other index shows the
 * learn-and-earn popup, passing it the viewer's default preferences.
 */
package com.valmerix.activity

import android.view.View
import com.valmerix.util.AppPopups

class DocViewerClickListener8(private val activity: DocViewerActivity, private val i: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (i) {
            0 -> {
                activity.bottomSheetDialog!!.dismiss()
            }

            else -> {
                AppPopups.PopupBuilders.showLearnEarnPopup(activity.mContVModel.defaultPreferences)
            }
        }
    }
}
