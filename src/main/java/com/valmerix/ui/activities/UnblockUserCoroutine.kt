/*
 * Collects the token, API key and the activity's userId as RecieverId. It then runs the
 * viewholderk UnblockUserCoroutine with the activity's viewModel for that user.
 */
package com.valmerix.ui.activities

import com.valmerix.retrofit2.CommonParams

class UnblockUserCoroutine(val activity: NewCompProfileActivity) {

    suspend fun fetch() {
        val apiCallParams = CommonParams(CommonParams.Builder().apply {
            addIfNotNull(activity.userCacheManager.token, "token")
            addIfNotNull("YOUR_API_KEY", "apiKey")
            addIfNotNull(activity.userId, "RecieverId")
        })

        com.valmerix.viewholderk.UnblockUserCoroutine(activity.viewModel, apiCallParams.map)()
    }
}
