/*
 * Handles the SaveReportUser response by showing a long "reported successfully" toast once the
 * call succeeds, without reading the returned body.
 */
package com.valmerix.ui.activities

import android.widget.Toast
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class ReportUserResolver(private val activity: NewCompProfileActivity, entityName: String) :
    ResponseResolver<ApiResponse>(activity, true, true, "SaveReportUser", entityName) {

    override fun success(apiResponse: ApiResponse?) {
        Toast.makeText(
            activity, "You have reported this user successfully",
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * This override is empty, so this class adds no message or action when the API reports an
     * error.
     */
    override fun onApiError(error: APIError) {}
}
