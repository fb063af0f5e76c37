/*
 * Collects the user_id intent extra, the cached token and the API key. It then runs
 * OtherUsersTopResultsCoroutine with the activity's viewModel to fetch that user's top results.
 */
package com.valmerix.ui.activities

import com.valmerix.retrofit2.CommonParams

class OtherProfileTopCoroutine(val activity: NewCompProfileActivity){

    suspend fun fetch(){
        val apiCallParams = CommonParams(CommonParams.Builder().apply {
            addIfNotNull(activity.intent?.getStringExtra("user_id"), "UserId")
            addIfNotNull(activity.userCacheManager.token, "token")
            addIfNotNull("YOUR_API_KEY", "apiKey")
        })
        com.valmerix.viewholderk.OtherUsersTopResultsCoroutine(activity.viewModel, apiCallParams.map)()
    }

}
