/*
 * Handles an invite banner link: logs the click, reads the invite query parameter from the URL and
 * applies it as a referral, doing nothing more when it is absent.
 */
package com.valmerix.activity

import android.net.Uri
import androidx.compose.animation.core.DebugLogger
import com.valmerix.callback.UrlCallback

class PlansPurchaseInviteCallback(val fragment: PlansPurchaseFragment) : UrlCallback {
    override fun onUrlClick(inviteLink: String) {
        fragment.firebaseAnalytics!!.logEvent("Sub_halfScr_popup_3_bnr_click", null)
        val uri = Uri.parse(inviteLink)
        val inviteCode = uri.getQueryParameter("invite")
        DebugLogger.logDebug("invite code", inviteCode, "ddddd")
        if (inviteCode != null)
            fragment.applyReferral2(inviteCode, "0")
    }
}
