package com.valmerix.util

import android.app.Activity
import android.content.Intent
import com.valmerix.activity.LoginOtpActivity
import com.valmerix.commondialog.TwoButtonDialog
import com.google.firebase.analytics.FirebaseAnalytics

class LoginOtpDialogListener(
    private val activity: Activity,
    private val analytics: FirebaseAnalytics
) : TwoButtonDialog.TwoButtonCallback {

    /**
     * The second button (onPositive) does nothing here; only the labelled one (onNegative) acts.
     */
    override fun onPositive() {}

    override fun onNegative() {
        // The analytics event is logged before the OTP login screen opens.
        analytics.logEvent("LoginScr_login_otp_click", null)
        activity.startActivity(Intent(activity, LoginOtpActivity::class.java))
    }
}
