package com.valmerix.activity

import android.graphics.Bitmap
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import java.io.Serializable

/**
 * This runnable serves two unrelated jobs chosen by mode, and it reuses the same untyped fields
 * for each, so each constructor's field layout must match the casts in run.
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

    // Constructor 2 (Mode 1)
    constructor(
        request: ImageRequest,
        error: Exception?,
        isCachedRedirect: Boolean,
        bitmap: Bitmap?,
        callback: ImageRequest.Callback
    ) {
        // Mode 1 stores the error in payload, the bitmap in extra and the callback in handler, so
        // these fields mean something different from mode 0.
        this.mode = 1
        this.target = request
        this.payload = error
        this.flag = isCachedRedirect
        this.extra = bitmap
        this.handler = callback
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

            else -> {
                // Constructor 2
                val request: ImageRequest = target as ImageRequest
                val error: Exception? = payload as Exception?
                val bitmap: Bitmap? = extra as Bitmap?
                val callback: ImageRequest.Callback = handler as ImageRequest.Callback

                // The image response is built on whatever thread runs this runnable and is passed
                // straight to the callback.
                val response = ImageResponse(request, error, flag, bitmap)

                callback.onCompleted(response)
            }
        }
    }
}
