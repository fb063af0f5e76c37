/*
 * Fetches subscription details through the view model's repository with the given parameters and
 * stores the response in subscriptionDetailOldResponse.
 */
package com.valmerix.viewmodels

import java.util.HashMap

class GetSubscriptionDetailOldCoroutine(
    private val viewModel: SubscriptionViewModel,
    private val params: HashMap<String, String>
) {
    suspend fun execute() {
        val response = viewModel.repository.getSusbscriptionDetails_old(params)
        viewModel.subscriptionDetailOldResponse.value = response
    }
}
