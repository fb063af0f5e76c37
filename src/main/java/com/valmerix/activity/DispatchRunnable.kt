/*
 * Runs one of two bundle-state updates, picked by taskType, when posted as a Runnable. target must
 * be the matching resolver and argument a PaymentDetails2.
 */
package com.valmerix.activity

import com.valmerix.datamodels.PaymentDetails2

class DispatchRunnable(
    private val taskType: Int,
    private val target: Any?,
    private val argument: Any?
) : Runnable {

    override fun run() {
        // Both branches pass the same two bundle flags; any other taskType does nothing.
        when (taskType) {
            0 -> {
                val handler = target as TransactionDetailsResolver
                val paymentDetails = argument as PaymentDetails2

                RecommendedTestActivity.fetchUserInfo(handler.activity, paymentDetails.isInfinitybundle, paymentDetails.isHasBundle)
            }
            1 -> {
                val handler = target as TransactionDetailsResolver3
                val paymentDetails = argument as PaymentDetails2

                handler.paymentActivity.updateBundleState(paymentDetails.isInfinitybundle, paymentDetails.isHasBundle)
            }
        }
    }
}
