package com.valmerix.activity

import java.io.Serializable

/**
 * Fetches the plans screen's transaction details again (mode 0); the fields are untyped, so the
 * constructor's field layout must match the casts in run.
 */
class ResultRunnable : Runnable {
    val mode: Int
    val target: Any?
    val payload: Serializable?
    val extra: Any?
    val flag: Boolean
    val handler: Any?

    // Constructor 1 (Mode 0)
    constructor(
        fragment: PlansPurchaseFragment,
        orderId: String?,
        orderFinalAmount: String?,
        ispaymentdoneatapp: String?,
        flag: Boolean
    ) {
        // Mode 0 stores the order id in payload, the amount in extra and the payment flag string
        // in handler.
        this.mode = 0
        this.target = fragment
        this.payload = orderId
        this.extra = orderFinalAmount
        this.flag = flag
        this.handler = ispaymentdoneatapp
    }

    override fun run() {
        when (mode) {
            0 -> {
                // Constructor 1
                val fragment: PlansPurchaseFragment = target as PlansPurchaseFragment
                val orderId: String? = payload as String?
                val orderFinalAmount: String? = extra as String?
                val ispaymentdoneatapp: String? = handler as String?

                // The result counter is bumped before the fetch, so it counts every attempt,
                // whatever the outcome.
                fragment.activityResultFlag++
                fragment.fetchTransactionDetails(orderId, orderFinalAmount, ispaymentdoneatapp, flag)
            }
        }
    }
}
