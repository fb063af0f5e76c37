/*
 * Requests the content uploaded by the profile's user by sending the API key, the cached token and
 * the activity's userId. UploadedContentCoroutine then runs in the activity's viewModelScope.
 */
package com.valmerix.ui.activities

import androidx.lifecycle.viewModelScope
import com.valmerix.retrofit2.CommonParams
import com.valmerix.viewholderk.UploadedContentCoroutine
import kotlinx.coroutines.launch

class TeacherUploadedFetcher(
    private val activity: NewCompProfileActivity
) {

    fun fetch() {
        val builder = CommonParams.Builder()
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(activity.userCacheManager.getToken(), "token")
        // This key is "userId", while the counts and created-courses fetchers use "UserId". Each
        // key has to match what its own endpoint expects.
        builder.addIfNotNull(activity.userId, "userId")
        val commonParams = CommonParams(builder)

        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch { UploadedContentCoroutine(viewModel, commonParams.map)() }
    }
}
