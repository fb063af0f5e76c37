/*
 * The action value fixed at construction decides what a click does. Action 0 opens
 * PaymentBaseActivity with an infinity-membership pitch and logs an analytics event. Any other
 * value only dismisses the activity's dialog.
 */
package com.valmerix.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valmerix.StringResources
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.util.CommonUtil

class InfinityMemberClickListener(
    private val activity: NewCompProfileActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {      //initiateInfinityMember
                CommonUtil.logClickSource(activity, "Other Profile Infinity Text")
                // catId and catName are null and courseId is "0", so the payment screen is opened
                // without a specific category or course. The "source" and "ad_text" entries tell
                // it where the tap came from.
                val bundle = Bundle().apply {
                    putString("catId", null)
                    putString("catName", null)
                    putString("courseId", "0")
                    putString("source", "Other User Profile")
                    putString(
                        "ad_text",
                        activity.getString(StringResources.valmerix_infinity_member)
                    )
                }

                val intent = Intent(activity, PaymentBaseActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)

                // The event carries no parameters and is logged after startActivity has been
                // called.
                activity.firebaseAnalytics.logEvent("OtherProfile_infinity_user_text", null)
            }

            else -> {
                // Because of ?., this does nothing when the activity has no dialog.
                activity.dialog?.dismiss()
            }
        }
    }
}
