/*
 * Saves flash card time spent and publishes the raw response to timeSpentResponse.
 */
package com.valmerix.viewmodels

suspend fun FlashCardViewModel.saveFlashCardTimeSpent(map: java.util.HashMap<String,String>){
    val data = repository.saveTimeSpentRepo(map)
    timeSpentResponse.value  = data
}
