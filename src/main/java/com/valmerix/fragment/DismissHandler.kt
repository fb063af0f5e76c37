/*
 * Handles a dialog dismissal in one of two ways, chosen by type: 0 tells the owning
 * LearnFragmentNew its popup closed, and any other value logs a close event to Firebase Analytics.
 */
package com.valmerix.fragment

import android.app.Activity
import android.content.DialogInterface
import com.google.firebase.analytics.FirebaseAnalytics

class DismissHandler(
    private val `object`: Any,
    private val type: Int
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialogInterface: DialogInterface?) {
        when (type) {
            0 -> {
                // Throws ClassCastException if type 0 comes with an object that is not a
                // LearnFragmentNew.
                val lfn = `object` as LearnFragmentNew
                lfn.onPopupDismissed()
            }
            else -> {
                val activity = `object` as Activity
                FirebaseAnalytics.getInstance(activity)
                    .logEvent("Sub_halfScr_popup_2_close", null)
            }
        }
    }
}
