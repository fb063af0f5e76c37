/*
 * Runs one of two deferred actions chosen by kind, and casts first and second to the types that
 * case expects. Kind 0 pushes a payment record's two bundle flags into a subscription payment
 * screen. Kind 1 stores a user profile's id and data. Any other kind does nothing, and an argument
 * of the wrong type throws ClassCastException when run.
 */
package com.valmerix.activity

import android.app.Activity
import com.valmerix.datamodels.PaymentDetails2
import com.valmerix.datamodels.UserProfile2
import com.valmerix.util.CommonUtil

class ActionRunnable(private val kind: Int, private val first: Any, private val second: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val spb = first as SubscriptionPaymentBaseClass
                val isVisit = second as PaymentDetails2
                spb.updateBundleState(isVisit.isInfinitybundle, isVisit.isHasBundle)
            }
            1 -> {
                val activity = first as Activity
                val data = second as UserProfile2
                CommonUtil.saveUserId(activity, data.userId)
                // Saves the full profile under the same id stored just above, with the true flag.
                CommonUtil.saveUserData(activity, data.userId, data, true)
            }
        }
    }
}
