/*
 * Fetches bundles bought together and publishes the raw response to bundlesBoughtTogetherResponse.
 */
package com.valmerix.viewmodels

suspend fun NewPurchaseViewModel.fetchBundlesBoughtTogether(map: java.util.HashMap<String,String>){
    val data = repository.getBundlesBoughtTogether(map)
    bundlesBoughtTogetherResponse.value = data
}
