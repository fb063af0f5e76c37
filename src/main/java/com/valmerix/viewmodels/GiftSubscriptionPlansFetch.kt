/*
 * Sets plans before giftPlansResponse, so observers of the response already find the new plan
 * list.
 */
package com.valmerix.viewmodels

suspend fun SubscriptionViewModel.fetchGiftSubscriptionPlans(map: java.util.HashMap<String,String>){
    val response = repository.getSusbscriptionPlans(map)
    plans.value = response.body()?.getPlans()
    giftPlansResponse.value = response
}
