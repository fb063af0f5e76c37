/*
 * Sends a subscription payment request and stores the repository's response in razorPayResponse.
 */
package com.valmerix.viewmodels

import android.util.Log
import java.net.SocketTimeoutException
import java.util.HashMap

class PaySubscriptionWithRazorPayCoroutine(
    private val viewModel: SubscriptionViewModel,
    private val params: HashMap<String, String>
) {
    suspend fun execute() {
        try {
            val response = viewModel.repository.paySubscriptionWithRazorPay(params)
            viewModel.razorPayResponse.setValue(response)
        } catch (e: SocketTimeoutException) {
            // On a socket timeout nothing is stored, so observers see no new value; other
            // exceptions reach the caller.
            e.printStackTrace()
            Log.e("dddd", "  paySubscriptionWithRazorPay  __excel${e.message}")
        }
    }
}
