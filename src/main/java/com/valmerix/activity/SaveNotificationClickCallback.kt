/*
 * Logs failures of the save-notification-click request through CommonUtil under the
 * "SaveNotificationClick" label and attaches the request parameters as text. Successful responses
 * are ignored and their body is never read.
 */
package com.valmerix.activity

import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.ErrorUtils
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.util.CommonUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SaveNotificationClickCallback(val activity: NotificationHandlerActivity, val mCommonParams : CommonParams) :
    Callback<ApiResponse> {
    override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
        // A non-successful HTTP status is parsed into an APIError from the response itself.
        if(!response.isSuccessful){
            CommonUtil.logApiError(
                activity.activity,
                ErrorUtils.parseError(response),
                "SaveNotificationClick",
                mCommonParams.toString()
            )
        }
    }

    /**
     * Network or conversion failures have no HTTP response, so they are logged with code 900 and a
     * message taken from the throwable.
     */
    override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
        CommonUtil.logApiError(
            activity.activity,
            APIError(900, ResponseResolver.getErrorMessage(t)),
            "SaveNotificationClick",
            mCommonParams.toString()
        )
    }
}
