/*
 * Handles two clicks on the plans purchase screen by type: 0 moves from the bottom sheet to other
 * payment options, and any other type closes the active dialog and calls sharePlan(0).
 */
package com.valmerix.activity

import android.view.View

class PlansPurchaseClickListener3(private val fragment: PlansPurchaseFragment, private val type: Int, ) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // An index of -1 means no plan is picked, so the click does nothing.
                if (fragment.selectedPlanIndex != -1) {
                    fragment.paymentMethod = "Other Payment Options"
                    fragment.bottomSheetDialog!!.dismiss()
                    fragment.openPaymentOption(fragment.giftName, fragment.giftEmail, fragment.giftPhone)
                    fragment.firebaseAnalytics!!.logEvent("Sub_FailPop_More_option", null)
                }
            }

            else -> {
                fragment.activeDialog!!.dismiss()
                fragment.sharePlan(0)
            }
        }
    }
}
