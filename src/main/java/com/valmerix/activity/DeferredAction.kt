/*
 * Runs a delayed call to the plans fragment's fetchTransactionDetails, passing the stored currency
 * and amount along with the fixed arguments "true" and true.
 */
package com.valmerix.activity

/**
 * Fetches the plans screen's transaction details after a delay (type 0).
 */
internal class DeferredAction : Runnable {
    val applicationId: String
    val target: Any
    val value: String?
    val type: Int

    constructor(fragment: PlansPurchaseFragment, currency: String, amount: String?) {
        type = 0
        target = fragment
        applicationId = currency
        value = amount
    }

    override fun run() {
        // Only type 0 is handled, and the only constructor sets type to 0, so every instance takes
        // this branch.
        when (type) {
            0 -> (target as PlansPurchaseFragment).fetchTransactionDetails(
                applicationId,
                value,
                "true",
                true
            )
        }
    }
}
