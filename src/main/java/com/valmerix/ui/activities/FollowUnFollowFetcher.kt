/*
 * Sends the follow or unfollow request for the viewed profile. The activity's userId goes under
 * "PeopleUserId" together with the API key and token, and FollowUnFollowCoroutine runs in the
 * activity's viewModelScope. Handling of the result is left to that coroutine.
 */
package com.valmerix.ui.activities

import androidx.lifecycle.viewModelScope
import com.valmerix.retrofit2.CommonParams
import com.valmerix.viewholderk.FollowUnFollowCoroutine
import kotlinx.coroutines.launch

class FollowUnFollowFetcher(
    private val activity: NewCompProfileActivity
) {

    fun fetch() {
        val builder = CommonParams.Builder()
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(activity.userCacheManager.getToken(), "token")
        builder.addIfNotNull(activity.userId, "PeopleUserId")
        val commonParams = CommonParams(builder)

        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch { FollowUnFollowCoroutine(viewModel, commonParams.map)() }
    }
}
