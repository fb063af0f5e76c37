/*
 * Handles the reply to a phone-number update request. On status 200 it writes the returned country
 * code and number into the cached user data and marks the phone verified. It then announces the
 * change through a local broadcast, and for the two phone screens it returns the number and
 * finishes. Any other reply shows a retry/cancel dialog whose callback carries the constructor's
 * number. Choosing cancel, or an API error of 400, continues verification through CommonUtil.
 */
package com.valmerix.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import com.valmerix.StringResources
import com.valmerix.activity.PhoneInputActivity
import com.valmerix.activity.PhoneVerifyActivity
import com.valmerix.commondialog.TwoButtonDialog
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.google.firebase.analytics.FirebaseAnalytics

class PhoneUpdateResolver(
    private val activity: Activity,
    private val cacheManager: UserCacheManager,
    private val phoneNumber: String,
    private val phoneCode: String,
    method: String?,
) : ResponseResolver<ApiResponse?>(activity, true, false, "UpdateUserPhone", method) {

    override fun success(response: ApiResponse?) {
        if (response != null && response.statusCode == 200) {
            FirebaseAnalytics.getInstance(activity).logEvent("Phone_truecaller_verified",null)
            val phoneCode1 = response.phoneCode
            val phoneNumber1 = response.phoneNumber
            // getUserData() must return a user here, because the !! throws otherwise, and the
            // edited object is written back with setUserData.
            cacheManager.getUserData()!!.apply {
                setCountryCode(phoneCode1)
                setPhoneNumber(phoneNumber1)
                setIsPhoneVerified(true)
            }.also { cacheManager.setUserData(it) }
            // For example, code "44" and number "12345" give "44-12345", which is the same form
            // used for the result URI below.
            val phone = "$phoneCode1-$phoneNumber1"
            val intentUpdate = Intent("user_data_updated")
            intentUpdate.putExtra("phone_number", phone)
            LocalBroadcastManager.getInstance(activity)
                .sendBroadcast(intentUpdate)
            Toast.makeText(activity, "Phone number is verified successfully ", Toast.LENGTH_LONG).show()
            // Only these two activities get a result and are finished, so any other caller stays
            // open after the toast.
            if(activity is PhoneInputActivity || activity is PhoneVerifyActivity) {
                val intent = Intent()
                intent.data = Uri.parse("${phoneCode1}-$phoneNumber1")
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        } else {
            // This branch is also reached when response is null, and then the dialog message is
            // null.
            TwoButtonDialog(activity).showTwoButtonDialog(
                activity.getString(StringResources.error),
                response?.message,
                activity.getString(StringResources.retry),
                activity.getString(StringResources.cancel),
                false,
                PhoneDialogCallback(activity, phoneNumber, phoneCode),
            )
        }
    }

    /**
     * Only code 400 is acted on here, and the flag is saved before verification continues.
     */
    override fun onApiError(error: APIError) {
        // A 400 means the number is already verified
        if (error.code == 400) {
            activity.apply {
                PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putBoolean("number_already_verified", true).apply()
                CommonUtil.continuePhoneVerification(activity, phoneNumber)
            }
        }
    }

    class PhoneDialogCallback(
        private val activity: Activity,
        private val phoneNumber: String,
        private val phoneCode: String,
    ) : TwoButtonDialog.TwoButtonCallback {

        override fun onPositive() {
            // Do nothing
        }

        override fun onNegative() {
            // runOnUiThread keeps the continuation on the main thread, whichever thread the dialog
            // callback runs on.
            activity.runOnUiThread { CommonUtil.continuePhoneVerification(activity, phoneNumber) }
        }
    }
}
