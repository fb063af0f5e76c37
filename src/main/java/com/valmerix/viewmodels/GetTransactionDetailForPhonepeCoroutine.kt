/*
 * Requests transaction details and posts the txnid and then the whole response to the view model.
 */
package com.valmerix.viewmodels

import java.util.HashMap

class GetTransactionDetailForPhonepeCoroutine(
    private val viewModel: SubscriptionViewModel,
    private val params: HashMap<String, String>
) {
    suspend fun execute() {
        val response = viewModel.repository.getTransactionDetailForPhonePe(params)
        // A missing body posts a null id.
        viewModel.phonepeTransactionId.postValue(response.body()?.txnid)
        viewModel.phonepeTransactionDetailResponse.postValue(response)
    }
}
