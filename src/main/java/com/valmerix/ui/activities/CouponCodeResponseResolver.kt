/*
 * Handles the reply to the coupon-code request that InviteCouponClickListener enqueues when no
 * code is stored. On success it never reads the response body. It checks the "user_coupon_code"
 * default preference and, if that is set, opens a share chooser with an invite message that
 * carries the code as the referrer. If the preference is empty, or on an API error, it shows a
 * generic toast.
 */
package com.valmerix.ui.activities

import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import com.valmerix.StringResources
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class CouponCodeResponseResolver(
    private val activity: NewCompProfileActivity
) : ResponseResolver<ApiResponse>(activity) {

    override fun success(response: ApiResponse) {
        // The decision comes from the stored preference rather than from the response, so a
        // successful reply while the preference is still empty or missing ends in the toast
        // branch.
        if (!TextUtils.isEmpty(activity.defaultSharedPref.getString("user_coupon_code", ""))) {
            //send invitation
            val sharingMsg =
                "Hey, I am using the StudyHub app for learning videos, tests & discussions. I am sure you would love it too! It will be fun together, just try it out: https://play.google.com/store/apps/details?id=com.example.studyhub&referrer=${
                    activity.defaultSharedPref.getString(
                        "user_coupon_code",
                        ""
                    )
                }"
            // An ACTION_SEND intent with type text/plain, wrapped in createChooser, lets the user
            // pick any app that accepts plain text.
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_TEXT, sharingMsg)
            activity.startActivity(Intent.createChooser(sharingIntent, "Share using"))
        } else {
            Toast.makeText(
                activity.baseContext,
                StringResources.something_went_wrong,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * API errors show a generic message, so a failed fetch gives the invite tap a visible
     * result.
     */
    override fun onApiError(error: APIError) {
        Toast.makeText(
            activity.baseContext,
            StringResources.something_went_wrong,
            Toast.LENGTH_SHORT
        ).show()
    }
}
