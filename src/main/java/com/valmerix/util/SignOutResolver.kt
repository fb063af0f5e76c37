/*
 * Response resolver for the "SignOut" request, built from the activity and params. Its success and
 * API-error callbacks are both empty, so the result is not acted on here.
 */
package com.valmerix.util

import android.app.Activity
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class SignOutResolver(activity: Activity, params: String?) :
    ResponseResolver<ApiResponse>(activity, "SignOut", params) {

    override fun success(result: ApiResponse?) {
    }

    override fun onApiError(error: APIError) {
    }
}
