package com.valmerix.viewmodels

/**
 * Call from the main thread; the response is assigned with value.
 */
suspend fun GiftViewModel.fetchGiftSubscriptionPlans(map: java.util.HashMap<String,String>){
    val response = repository.getSusbscriptionPlans(map)
    giftPlansResponse.value = response
}
