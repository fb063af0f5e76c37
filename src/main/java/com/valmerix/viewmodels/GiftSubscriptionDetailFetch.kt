/*
 * Uses the same repository call as fetchSubscriptionDetail, but publishes to giftDetailResponse
 * and lets exceptions reach the caller.
 */
package com.valmerix.viewmodels

suspend fun SubscriptionViewModel.fetchGiftSubscriptionDetail(map: java.util.HashMap<String,String>){
    val response = repository.getSusbscriptionDetails(map)
    giftDetailResponse.value = response
}
