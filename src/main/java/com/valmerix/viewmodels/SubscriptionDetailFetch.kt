/*
 * Fetches subscription details into subscriptionDetailResponse; any exception is printed, and the
 * previous value stays in place.
 */
package com.valmerix.viewmodels

import java.net.SocketException

suspend fun SubscriptionViewModel.fetchSubscriptionDetail(map: java.util.HashMap<String,String>){
    try {
        val response = repository.getSusbscriptionDetails(map)
        subscriptionDetailResponse.value = response
    } catch (e: SocketException) { e.printStackTrace()} catch (e: Exception) { e.printStackTrace()}
}
