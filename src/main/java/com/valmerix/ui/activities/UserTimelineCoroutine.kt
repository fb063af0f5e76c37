/*
 * Gathers the API key, cached token, the activity's userId and timelineDate as EndDate. It then
 * runs the viewholderk UserTimelineCoroutine against the activity's viewModel to load that
 * timeline.
 */
package com.valmerix.ui.activities

import com.valmerix.retrofit2.CommonParams

class UserTimelineCoroutine(val activity: NewCompProfileActivity) {

    suspend fun fetch() {
        val apiCallParams = CommonParams(CommonParams.Builder().apply {
            addIfNotNull("YOUR_API_KEY", "apiKey")
            addIfNotNull(activity.userCacheManager.token, "token")
            addIfNotNull(activity.userId, "userid")
            addIfNotNull(activity.timelineDate, "EndDate")
        })

        com.valmerix.viewholderk.UserTimelineCoroutine(activity.viewModel, apiCallParams.map)()
    }

}
