/*
 * Routes clicks from several bottom sheets and popups through one listener, choosing the action by
 * the type code given at construction. target and argument are untyped, and each branch casts them
 * to the classes it expects. The creator must therefore pair each type with matching objects, or
 * the click throws ClassCastException. Branches 1 and 2 log an analytics event, close the sheet
 * and start a share flow; branch 3 moves to phone input; any other type opens the payment screen.
 */
package com.valmerix.activity

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import com.valmerix.databinding.DialogRelatedQuestionBinding
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.internal.Ref

class DialogClickListener :
    View.OnClickListener {
    /**
     * 0 closes a related-question sheet, 1 and 2 share, 3 opens phone input, and every other value
     * takes the else branch.
     */
    private val type: Int
    private val target: Any?
    private val argument: Any?

    constructor(type: Int, target: Any?, argument: Any?) {
        this.type = type
        this.target = target
        this.argument = argument
    }

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // The dialog is read from the Ref box at click time, so the sheet assigned to it
                // after this listener was created is the one that gets cancelled.
                val bottomSheetDialog = target as Ref.ObjectRef<*>
                val dialogRelatedQuestionBinding = argument as DialogRelatedQuestionBinding
                (bottomSheetDialog.element as BottomSheetDialog).cancel()
                dialogRelatedQuestionBinding.transOverlay.visibility = View.GONE
            }
            1 -> {
                val activity = target as GroupChatActivity
                val bottomSheetDialog = argument as BottomSheetDialog
                activity.firebaseAnalytics!!.logEvent("Share_popup1_whatsapp", null)
                // The sheet is dismissed only while the activity is alive; the share still runs
                // either way.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    bottomSheetDialog.dismiss()
                }
                activity.shareInvite(1)
            }
            2 -> {
                val activity = target as MyPurchasesActivityK
                val bottomSheetDialog = argument as BottomSheetDialog
                activity.firebaseAnalytics.logEvent("Popup_LearnEarn_share_click", null)
                if (!activity.isFinishing && !activity.isDestroyed) {
                    bottomSheetDialog.dismiss()
                }
                CommonUtil.shareLearnEarn(activity)
            }
            3 -> {
                val bottomSheetDialog = target as BottomSheetDialog
                val activity = argument as Activity
                bottomSheetDialog.dismiss()
                activity.startActivity(Intent(activity, PhoneInputActivity::class.java))
                // When the sheet sits on PhoneInputActivity itself, that instance is finished so
                // only the newly started one stays.
                if (activity is PhoneInputActivity) {
                    activity.finish()
                }
            }
            else -> {
                val activity = target as Activity
                val preferences = argument as SharedPreferences
                // Without a network connection nothing is logged or started.
                if (!CommonUtil.isNetworkAvailable(activity)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(activity)
                } else {
                    FirebaseAnalytics.getInstance(activity).logEvent("Popup_halfScr_plans_claim_click", null)
                    val bundle = Bundle()
                    // Missing category keys fall back to "0", the same value courseId always gets.
                    bundle.putString("catId", preferences.getString("catId", "0"))
                    bundle.putString("catName", preferences.getString("catName", "0"))
                    bundle.putString("courseId", "0")
                    bundle.putString("inviteCode", "VALMERIX200")
                    bundle.putString("source", "special offer popup")
                    // The plan index is read from CommonUtil at click time, not when the listener
                    // was made.
                    bundle.putInt("selectedPlan", CommonUtil.selectedPlanIndex)
                    val intent = Intent(activity, PaymentBaseActivity::class.java)
                    intent.putExtras(bundle)
                    activity.startActivity(intent)
                }
            }
        }
    }
}
