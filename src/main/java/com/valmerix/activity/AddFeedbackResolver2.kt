/*
 * Hands the "AddFeedback" response to ResponseResolver with empty success and error handlers, so
 * neither outcome triggers any further work here.
 */
package com.valmerix.activity

import androidx.fragment.app.FragmentActivity
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class AddFeedbackResolver2(activity: FragmentActivity, deviceQueryImpl: String) :
    ResponseResolver<ApiResponse>(activity,"AddFeedback", deviceQueryImpl) {
    override fun success(data: ApiResponse?) {
    }

    override fun onApiError(error: APIError) {
    }
}
