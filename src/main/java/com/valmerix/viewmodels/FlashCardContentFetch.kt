/*
 * Loads flash card content and publishes the raw response to contentResponse.
 */
package com.valmerix.viewmodels

suspend fun FlashCardViewModel.fetchFlashCardContent(map: java.util.HashMap<String,String>){
    val data = repository.getContentPage_old(map)
    contentResponse.value = data
}
