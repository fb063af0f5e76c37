/*
 * Routes four unrelated button actions through one listener. The choice is actionId, and three
 * untyped slots are cast to what each action needs. Id 0 opens the report-problem dialog on the
 * content screen. Id 1 sends a join-class request with the home activity's display name. Id 2
 * opens the pricing screen from the Learn tab. Any other id signs the user out: it dismisses the
 * sheet, sends a sign-out request with device details, and finishes sign-out locally at once. The
 * order of values in first, second and third is set by each caller and is checked only by the
 * casts in onClick.
 */
package com.valmerix.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import androidx.preference.PreferenceManager
import com.valmerix.databinding.DialogReportProblemBinding
import com.valmerix.datamodels.ClassInfoResponse
import com.valmerix.fragment.LearnFragment
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.SignOutResolver
import com.valmerix.util.UserCacheManager
import com.google.android.material.bottomsheet.BottomSheetDialog

class MultiActionClickListener4 : View.OnClickListener {
    val actionId: Int
    val first: Any
    val second: Any
    val third: Any

    /**
     * In the general constructor, the caller must put values in the order its action casts them.
     * Wrong types fail only when the view is clicked.
     */
    constructor(actionId: Int, first: Any, second: Any, third: Any) {
        this.actionId = actionId
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * This constructor always selects action 1 and stores the dialog, activity and class info in
     * the slots action 1 reads.
     */
    constructor(activity: HomeActivity, info: ClassInfoResponse, bottomSheetDialog: BottomSheetDialog) {
        actionId = 1
        first = bottomSheetDialog
        second = activity
        third = info
    }

    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                ContentDisplayActivity.dispatchShowReportDialog(
                    this.first as BottomSheetDialog,
                    this.second as ContentDisplayActivity,
                    this.third as DialogReportProblemBinding,
                    view
                )
            }
            1 -> {
                val homeActivity = (this.second as HomeActivity)
                val classInfo = this.third as ClassInfoResponse
                val dialog = this.first as BottomSheetDialog
                // Offline, no request is sent and no message appears, but the sheet is still
                // dismissed.
                if (CommonUtil.isNetworkConnected(homeActivity)) {
                    val newCommonParamsBuilder = CommonParams.Builder()
                    newCommonParamsBuilder.addIfNotNull(
                        "YOUR_API_KEY", "apiKey"
                    )
                    newCommonParamsBuilder.addIfNotNull(
                        homeActivity.userCacheManager.getToken(),
                        "token"
                    )
                    // The home activity's displayName goes in the inviteToken field, and
                    // JoinClassResolver gets the activity twice along with the class info.
                    newCommonParamsBuilder.addIfNotNull(
                        homeActivity.displayName,
                        "inviteToken"
                    )
                    val params = CommonParams(newCommonParamsBuilder)
                    RestClient.getNewApiInterface()
                        .joinClassGroup(params.map)
                        .enqueue(
                            JoinClassResolver(
                                homeActivity, homeActivity, params.toString(), classInfo
                            )
                        )
                }
                // The sheet is dismissed right after enqueueing, before any reply comes back.
                dialog.dismiss()
            }
            2 -> {
                val learnFragment = (this.first as LearnFragment)
                val catId = this.second as String
                val catName = this.third as String
                learnFragment.firebaseAnalytics.logEvent(
                    "LearnScr_otheropt_pricing_click",
                    null
                )
                CommonUtil.trackClickSource(
                    learnFragment.activity, "Learn Tab ValmeRix Pricing"
                )
                val bundle = Bundle()
                bundle.putString("catId", catId)
                bundle.putString("catName", catName)
                // courseId is fixed at "0" for this entry, while category id and name come from
                // the caller.
                bundle.putString("courseId", "0")
                bundle.putString("source", "ValmeRix Pricing Learn Tab")
                // Analytics events are logged both before and after the activity is started, and
                // the click source is recorded as well.
                val intent = Intent(learnFragment.activity, SubscriptionPaymentActivity_Depricated::class.java)
                intent.putExtras(bundle)
                learnFragment.startActivity(intent)
                learnFragment.firebaseAnalytics.logEvent(
                    "LearnTab_valmerix_pricing_text_ad",
                    null
                )
            }
            else -> {
                val dialog = (this.first as BottomSheetDialog)
                val home1Activity = (this.second as Activity)
                val phoneNumber = this.third as String
                // The sheet closes before any device details are read.
                dialog.dismiss()
                val telephonyManager =
                    home1Activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val networkOperatorName: String = telephonyManager.getNetworkOperatorName()
                val connectionMode = CommonUtil.getConnectionMode(home1Activity)
                // A new UserCacheManager is built from the activity to read the token, instead of
                // one that lives on an activity.
                val userCacheManager = UserCacheManager(home1Activity)
                val preferences = PreferenceManager.getDefaultSharedPreferences(home1Activity)
                val builder = CommonParams.Builder()
                builder.addIfNotNull(
                    userCacheManager.getToken(),
                    "token"
                )
                builder.addIfNotNull(
                    "YOUR_API_KEY",
                    "apiKey"
                )
                // The advertiser id is read from default preferences, and an empty string is used
                // when it was never stored.
                builder.addIfNotNull(
                    (preferences?.getString("AndroidAdvertiserId", "")),
                    "androidId"
                )
                builder.addIfNotNull(
                    Build.VERSION.RELEASE, "androidVersion"
                )
                builder.addIfNotNull("4.5.0_class8", "appVersion")
                builder.addIfNotNull(networkOperatorName, "carrierName")
                builder.addIfNotNull(connectionMode, "connectionMode")
                builder.addIfNotNull(Build.BRAND, "brand")
                builder.addIfNotNull(Build.MODEL, "model")
                builder.addIfNotNull(
                    Build.MANUFACTURER,
                    "manufacturer"
                )
                val params = CommonParams(builder)
                // The sign-out request is fire-and-forget, and SignOutResolver handles the reply.
                RestClient.getNewApiInterface().signOut(params.map)
                    .enqueue(
                        SignOutResolver(
                            home1Activity, params.toString()
                        )
                    )
                // Local sign-out runs at once with the phone number, without waiting for the
                // server call above.
                CommonUtil.completeSignOut(home1Activity, phoneNumber)
            }
        }
    }
}
