package com.valmerix.activity

import android.view.View

class PlansPurchaseRunnable(
    val fragment: PlansPurchaseFragment,
    val mode: Int
) : Runnable {
    /**
     * Mode 0 hides the placeholder and clears the content type; any other mode refetches
     * transaction details for the current order.
     */
    override fun run() {
        when (mode) {
            0 -> {
                fragment.binding.rlPlaceholder.visibility = View.GONE
                fragment.contentType = ""
            }

            else -> {
                // This passes "true" as the payment-done flag and false as the last argument, with
                // the amount converted to a string.
                fragment.fetchTransactionDetails(
                    fragment.subscriptionViewModel.transactionId,
                    fragment.amount.toString(),
                    "true",
                    false
                )
            }
        }
    }
}
