/*
 * Click handler for the plans fragment's payment dialogs, chosen by type. Type 0 selects card
 * payment and type 1 just closes the active dialog. Any other type shows the payment success view
 * and then starts the referral step. Each branch dismisses its dialog with !!, so that dialog must
 * already be set on the fragment when the click arrives.
 */
package com.valmerix.activity

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.valmerix.constant.AppConstants
import com.valmerix.util.CommonUtil

import kotlinx.coroutines.launch

internal class PaymentOptionClickListener(
    fragment: PlansPurchaseFragment,
    type: Int
) : View.OnClickListener {
    val fragment: PlansPurchaseFragment
    val type: Int

    init {
        this.fragment = fragment
        this.type = type
    }

    override fun onClick(p0: View?) {
        when (type) {
            0 -> {
                fragment.bottomSheetDialog!!.dismiss()
                fragment.paymentMethod = "pay via card"
                // paymentMethod is set before this check, so it stays "pay via card" even when
                // canProceedWithPayment returns false and no payment is started.
                if (CommonUtil.canProceedWithPayment(
                        fragment.subscriptionViewModel.defaultPreferences,
                        fragment.userCacheManager,
                        fragment.requireActivity()
                    )
                ) fragment.startRazorpayPayment(
                    AppConstants.CARD_INT_OPTION.toInt()
                )
            }

            1 -> fragment.activeDialog!!.dismiss()
            else -> {
                CommonUtil.showPaymentSuccess(
                    fragment.subscriptionViewModel.bundleId, fragment.isInfinity,
                    fragment.isCourseListExpanded, fragment.bundleTitle,
                    fragment.binding.paymentSuccess, fragment.subscriptionViewModel.courseList,
                    fragment.requireActivity()
                )
                // The referral step runs in a coroutine on the fragment's lifecycleScope, which
                // cancels it when the fragment is destroyed. launch returns at once, so the dialog
                // is dismissed without waiting for the referral step.
                fragment.lifecycleScope.launch { ApplyReferralCodeCoroutine(fragment) }
                fragment.activeDialog!!.dismiss()
            }
        }
    }
}
