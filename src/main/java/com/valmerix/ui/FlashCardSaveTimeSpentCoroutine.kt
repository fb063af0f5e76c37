/*
 * Launches saveFlashCardTimeSpent with the request parameter map on the view model's scope, after
 * copying the map's string form into the activity's errorTag. invokeSuspend returns at once, and
 * the save is cancelled if the view model is cleared.
 */
package com.valmerix.ui

import androidx.lifecycle.viewModelScope
import com.valmerix.retrofit2.CommonParams
import com.valmerix.viewmodels.saveFlashCardTimeSpent
import com.valmerix.viewmodels.FlashCardViewModel
import kotlinx.coroutines.launch

public class FlashCardSaveTimeSpentCoroutine(private val activity: FlashCardActivityNew,
	private val params: CommonParams) {

    public fun invokeSuspend() {
        var errorTag = params.map.toString()     
        activity.errorTag = errorTag     
        val flashCardViewModel: FlashCardViewModel = activity.mViewModel
        flashCardViewModel.viewModelScope.launch {
            flashCardViewModel.saveFlashCardTimeSpent(params.map) 
        }
    }

}
