/*
 * When action is 0, a click logs an invite event and then shares the stored coupon code. If no
 * code is stored yet, it asks the API for one and leaves the sharing to
 * CouponCodeResponseResolver. Any other action dismisses the activity's dialog. The
 * "user_coupon_code" default preference is the state shared with that resolver: both build the
 * same invite text from it.
 */
package com.valmerix.ui.activities

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.valmerix.StringResources
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.google.firebase.analytics.FirebaseAnalytics

class InviteCouponClickListener(
    private val activity: NewCompProfileActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {      //inviteFriends
                // Gets FirebaseAnalytics for the activity directly instead of using
                // activity.firebaseAnalytics. The event is sent with a null bundle, so it has no
                // parameters.
                val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                val eventName = "LearnScr_invite_friend_click"
                val bundle = null
                firebaseAnalytics.logEvent(eventName, bundle)

                // A missing or empty "user_coupon_code" means no code yet. enqueue is
                // asynchronous, so onClick returns at once and the share chooser, if any, appears
                // later from the resolver.
                if (TextUtils.isEmpty(activity.defaultSharedPref.getString("user_coupon_code", ""))) {
                    val builder = CommonParams.Builder()
                    builder.addIfNotNull(activity.userCacheManager.getToken(), "token")
                    builder.addIfNotNull("YOUR_API_KEY", "apiKey")
                    val commonParams = CommonParams(builder)
                    RestClient.getNewApiInterface().getUserSpecificCouponCode(commonParams.map)
                        .enqueue(CouponCodeResponseResolver(activity))
                } else if (!TextUtils.isEmpty(activity.defaultSharedPref.getString("user_coupon_code", ""))) {
                    //send invitation
                    val sharingMsg =
                        "Hey, I am using the StudyHub app for learning videos, tests & discussions. I am sure you would love it too! It will be fun together, just try it out: https://play.google.com/store/apps/details?id=com.example.studyhub&referrer=${
                            activity.defaultSharedPref.getString(
                                "user_coupon_code",
                                ""
                            )
                        }"
                    // The invite text puts the stored code into the store link's referrer
                    // parameter. The same message is built in CouponCodeResponseResolver, so
                    // wording changes need to be made in both places.
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    sharingIntent.type = "text/plain"
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, sharingMsg)
                    activity.startActivity(Intent.createChooser(sharingIntent, "Share using"))
                } else {
                    Toast.makeText(
                        activity,
                        StringResources.something_went_wrong,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {
                // Any action other than 0 only dismisses the dialog, and does nothing if it is
                // null.
                activity.dialog?.dismiss()
            }
        }
    }
}
