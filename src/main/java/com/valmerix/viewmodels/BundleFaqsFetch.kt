/*
 * Publishes a bundle's FAQs to faqs only on HTTP 200; a null body publishes null.
 */
package com.valmerix.viewmodels

suspend fun SubscriptionViewModel.fetchBundleFaqs(map: java.util.HashMap<String,String>){
    val response = repository.getFaqsForBundleId(map)
    if(response.code() == 200){
        val data = response.body()
        faqs.value = data?.getFaqs()
    }
}
