/*
 * Sends the profile user's id, the cached token and an API key to CommonCountsCoroutine, which
 * runs in the activity's viewModelScope, so the request is cancelled if that view model is
 * cleared.
 */
package com.valmerix.ui.activities

import androidx.lifecycle.viewModelScope
import com.valmerix.retrofit2.CommonParams
import com.valmerix.viewholderk.CommonCountsCoroutine
import kotlinx.coroutines.launch

class CommonCountsFetcher(
    private val activity: NewCompProfileActivity
) {

    fun fetch() {
        val builder = CommonParams.Builder()
        builder.addIfNotNull(activity.userId, "UserId")
        builder.addIfNotNull(activity.userCacheManager.getToken(), "token")
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        val commonParams = CommonParams(builder)

        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch { CommonCountsCoroutine(viewModel, commonParams.map)() }
    }
}
