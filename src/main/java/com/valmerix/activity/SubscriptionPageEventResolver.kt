/*
 * Response handler for the SaveSubscriptioPageEvent call. Both its success and error callbacks are
 * empty, so the call's result is ignored.
 */
package com.valmerix.activity

import androidx.fragment.app.FragmentActivity
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class SubscriptionPageEventResolver(activity: FragmentActivity, token: String) : ResponseResolver<ApiResponse?>(activity, "SaveSubscriptioPageEvent", token) {
    override fun success(o: ApiResponse?) {

    }

    override fun onApiError(error: APIError) {

    }
}
