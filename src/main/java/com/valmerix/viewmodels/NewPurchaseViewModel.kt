/*
 * Launches the bought-together bundle request in viewModelScope, so clearing the view model
 * cancels it; bundlesBoughtTogetherResponse is a LiveData named for that response.
 */
package com.valmerix.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valmerix.datamodels.BundleDetails
import com.valmerix.remote.repository.MainRepository
import kotlinx.coroutines.launch
import retrofit2.Response

class NewPurchaseViewModel(val repository: MainRepository) : ViewModel() {
    val bundlesBoughtTogetherResponse = MutableLiveData<Response<BundleDetails>>()

    fun apiCallForBuyTogetherPackageNew(map: java.util.HashMap<String, String>) {
        viewModelScope.launch { fetchBundlesBoughtTogether(map) }
    }
}
