/*
 * Logs one Firebase Analytics event each time the dialog it is attached to is dismissed, with the
 * event name picked from dismissType and no parameters sent.
 */
package com.valmerix.util

import android.app.Activity
import android.content.DialogInterface
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * [dismissType]: 1 -> "Sub_halfScr_popup_3_close"
 *                other -> "Popup_halfScr_bnr_offer_close"
 */
class DismissLogListener(
    @JvmField val dismissType: Int,
    @JvmField val activity: Activity,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        val event = if (dismissType == 1) "Sub_halfScr_popup_3_close"
        else "Popup_halfScr_bnr_offer_close"
        FirebaseAnalytics.getInstance(activity).logEvent(event, null)
    }
}
