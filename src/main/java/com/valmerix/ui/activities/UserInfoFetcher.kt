/*
 * Loads the viewed user's profile. The parameters carry the API key, the activity's userId under
 * the lower-case key "userid", the cached token and the activity's sourceUrl.
 * OtherUserInfoCoroutine then runs in the activity's viewModelScope, which cancels it if the view
 * model is cleared.
 */
package com.valmerix.ui.activities

import androidx.lifecycle.viewModelScope
import com.valmerix.retrofit2.CommonParams
import com.valmerix.viewholderk.OtherUserInfoCoroutine
import kotlinx.coroutines.launch

class UserInfoFetcher(
    private val activity: NewCompProfileActivity
) {

    fun fetch() {
        val builder = CommonParams.Builder()
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(activity.userId, "userid")
        builder.addIfNotNull(activity.userCacheManager.getToken(), "token")
        builder.addIfNotNull(activity.sourceUrl, "sourceUrl")
        val commonParams = CommonParams(builder)

        commonParams.toString()

        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch { OtherUserInfoCoroutine(viewModel, commonParams.map)() }
    }
}
