/*
 * Sends payment details to the repository and stores the response in payuBizDetailResponse.
 */
package com.valmerix.viewmodels

import java.net.SocketException
import java.util.HashMap

class UpdatePayuBizDetailCoroutine(
    private val viewModel: SubscriptionViewModel,
    private val params: HashMap<String, String>
) {
    suspend fun execute() {
        try {
            val response = viewModel.repository.subscriptionPayUBizBackground(params)
            viewModel.payuBizDetailResponse.setValue(response)
        } catch (e: SocketException) {
            // Every exception, socket or otherwise, is only printed, so the response holder is
            // left unchanged on failure.
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
