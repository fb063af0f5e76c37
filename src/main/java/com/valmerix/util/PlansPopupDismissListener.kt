/*
 * Logs a Firebase Analytics event with no parameters each time the dialog it is attached to is
 * dismissed.
 */
package com.valmerix.util

import android.app.Activity
import android.content.DialogInterface
import com.google.firebase.analytics.FirebaseAnalytics

class PlansPopupDismissListener(
    private val activity: Activity
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        FirebaseAnalytics.getInstance(activity).logEvent("Popup_halfScr_plans_close",null)
    }
}
