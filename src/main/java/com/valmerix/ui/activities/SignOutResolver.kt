/*
 * Resolver for the SignOut request whose error and success callbacks are both empty, so the
 * outcome of the call is ignored here.
 */
package com.valmerix.ui.activities

import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class SignOutResolver(activity: EditProfileActivityKot, params: String) : ResponseResolver<ApiResponse>(activity, "SignOut", params) {
    public override fun onApiError(error: APIError): Unit {
    }

    public override fun success(apiResponse: ApiResponse?): Unit {
    }
}
