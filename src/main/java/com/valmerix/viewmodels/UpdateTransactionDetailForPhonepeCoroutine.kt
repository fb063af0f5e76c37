/*
 * Sends a transaction update and publishes to updatePhonepeTransactionResponse either the
 * repository's reply or, when a call throws, a made-up 500 with an empty body. The retry counter
 * is an IntRef held by the caller, so its count persists across executions.
 */
package com.valmerix.viewmodels

import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import java.net.SocketException
import java.util.HashMap

class UpdateTransactionDetailForPhonepeCoroutine(
    private val viewModel: SubscriptionViewModel,
    private val params: HashMap<String, String>,
    private val retryCount: Ref.IntRef
) {
    suspend fun execute() {
        try {
            var response = viewModel.repository.updateTransactionDetailForPhonePe(params)
            // A failed update is retried once more while the shared retry count stays below 2
            if (response.code() != 200) {
                // Example: starting at 0, the first two failing executions each retry; later ones
                // store the first failure.
                if (retryCount.element < 2) {
                    retryCount.element++
                    response = viewModel.repository.updateTransactionDetailForPhonePe(params)
                }
            }
            viewModel.updatePhonepeTransactionResponse.setValue(response)
        } catch (e: SocketException) {
            e.printStackTrace()
            viewModel.updatePhonepeTransactionResponse.setValue(Response.error(500, "".toResponseBody()))
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.updatePhonepeTransactionResponse.setValue(Response.error(500, "".toResponseBody()))
        }
    }
}
