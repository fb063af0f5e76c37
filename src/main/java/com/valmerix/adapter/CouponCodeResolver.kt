/*
 * Stores the coupon code from a successful response in default preferences under user_coupon_code,
 * then reads it back. A non-empty code is appended as the referrer parameter of an invite message,
 * which is sent through the system share chooser; otherwise a short error toast appears.
 */
package com.valmerix.adapter

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.preference.PreferenceManager
import com.valmerix.StringResources
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

/**
 * Completes the learn-and-earn invite of the feed after the coupon code request: keeps the
 * answer's code and shares it, or shows a toast when there is none.
 */
class CouponCodeResolver(
    val listener: View.OnClickListener,
    private val activity: Activity
) : ResponseResolver<ApiResponse>(activity) {

    override fun success(response: ApiResponse) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        prefs.edit().putString("user_coupon_code", response.couponCode).apply()
        // The value is read back rather than taken from the response. A null code removes the key,
        // so the default empty string sends the flow to the toast.
        if (!TextUtils.isEmpty(prefs.getString("user_coupon_code", ""))) {
            val shareBody =
                "Hey, I am using the Learnly app for learning videos, tests & discussions." +
                        " I am sure you would love it too! It will be fun together, " +
                        "just try it out: https://play.google.com/store/apps/details?id=com.example.learnly" +
                        "&referrer=" + prefs.getString("user_coupon_code", "")
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
            activity.startActivity(Intent.createChooser(sharingIntent, "Share using"))
        } else {
            Toast.makeText(activity, StringResources.something_went_wrong, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Errors end the flow with neither a toast nor a share sheet.
     */
    override fun onApiError(error: APIError) {
    }
}
