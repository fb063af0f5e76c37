package com.valmerix.ui.activities

import androidx.activity.j0
import com.valmerix.retrofit2.CommonParams
import com.valmerix.viewholderk.FollowUnFollowCoroutine
import kotlinx.coroutines.launch

/**
 * Loads follow state for the viewed profile, sending the profile's id under the PeopleUserId key.
 */
class FollowUnFollowFetcher(
    private val activity: NewCompProfileActivity
) {

    fun fetch() {
        val builder = CommonParams.Builder()
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(activity.userCacheManager.getToken(), "token")
        builder.addIfNotNull(activity.userId, "PeopleUserId")
        val commonParams = CommonParams(builder)

        val viewModel = activity.getViewModel()
        // Runs in the view model's scope, so it stops when that view model is cleared.
        j0.D(viewModel).launch(block = FollowUnFollowCoroutine(viewModel, commonParams.map, null))
    }
}
