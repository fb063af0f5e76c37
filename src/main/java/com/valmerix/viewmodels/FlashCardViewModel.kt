/*
 * getContentDetails launches fetchFlashCardContent in viewModelScope, so the request is cancelled
 * when the view model is cleared. saveTimeSpent instead suspends in the caller's coroutine, so the
 * caller decides how long it may run. Both take their request parameters as a string map. slides
 * is a plain nullable field, not LiveData, so changing it notifies no observer.
 */
package com.valmerix.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valmerix.datamodels.ContentItem3
import com.valmerix.model.FlashCardSlidesRecord
import com.valmerix.model.ResponseSaveTimeSpent
import com.valmerix.remote.repository.MainRepository
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Holds the flash-card content of one page, the slide shown, and the time-spent save result.
 */
class FlashCardViewModel(val repository: MainRepository) : ViewModel() {
    var slides: List<FlashCardSlidesRecord>? = null
    val currentIndex: MutableLiveData<Int> = MutableLiveData()
    val contentResponse: MutableLiveData<Response<ContentItem3>?> = MutableLiveData()
    val timeSpentResponse: MutableLiveData<Response<ResponseSaveTimeSpent>?> = MutableLiveData()

    fun getContentDetails(map: HashMap<String, String>) {
        viewModelScope.launch {
            fetchFlashCardContent(map)
        }
    }

    suspend fun saveTimeSpent(map: HashMap<String, String>) {
        saveFlashCardTimeSpent(map)
    }
}
