/*
 * Handles the buttons in the plan purchase dialogs. Mode 0 closes the bottom sheet and starts a
 * PayPal payment with the fragment's course, category, invite code, plan type, currency, gift and
 * bundle data. Mode 1 closes the active dialog and shares the plan. Any other mode finishes the
 * activity and then closes the dialog.
 */
package com.valmerix.activity

import android.text.TextUtils
import android.view.View
import com.valmerix.util.PaymentUtil
import java.util.Locale

class PlanDialogClickListener(
    private val fragment: PlansPurchaseFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Pay with PayPal
                fragment.bottomSheetDialog!!.dismiss()
                fragment.paymentMethod = "PayPal"
                fragment.apply {
                    val paymentUtil = PaymentUtil(requireActivity())
                    if (!TextUtils.isEmpty(currencyType)) {
                        // Uppercasing with Locale.ROOT turns "usd" into "USD" whatever the device
                        // locale is.
                        currencyType = currencyType!!.uppercase(Locale.ROOT)
                    }
                    paymentUtil.makePaymentByPayPal(subscriptionViewModel.courseId, subscriptionViewModel.catId,
                        subscriptionViewModel.catName, fragment.inviteCode, fragment.purchaseType, fragment.currencyType, fragment.giftName, fragment.giftEmail, fragment.giftPhone, subscriptionViewModel.bundleId)
                }
            }
            1 -> {
                fragment.activeDialog!!.dismiss()
                // The 1 passed to sharePlan is fixed for this mode.
                fragment.sharePlan(1)
            }
            else -> {
                // activeDialog!! throws if no dialog is active, even after the activity has been
                // told to finish.
                fragment.requireActivity().finish()
                fragment.activeDialog!!.dismiss()
            }
        }
    }

}
