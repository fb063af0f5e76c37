/*
 * Builds request parameters that carry the profile's user id under the "RecieverId" key, then runs
 * BlockUserCoroutine with them inside the view model's scope.
 */
package com.valmerix.ui.activities

import androidx.activity.i0
import androidx.lifecycle.viewModelScope
import com.valmerix.retrofit2.CommonParams
import com.valmerix.viewholderk.BlockUserCoroutine
import kotlinx.coroutines.launch

class BlockUserRequest(
    private val activity: NewCompProfileActivity
) {

    fun invoke() {
        val builder = CommonParams.Builder()
        // cached user token and the api key
        i0.addTokenAndParam(
            activity.userCacheManager,
            builder,
            "token",
            "YOUR_API_KEY", "apiKey"
        )
        val params = builder.build(activity.userId, "RecieverId")

        val model = activity.viewModel
        // Because it is launched in viewModelScope, the call is cancelled when the view model is
        // cleared, not when this object goes away.
        model.viewModelScope.launch { BlockUserCoroutine(model, params.getMap())() }
    }

}
