/*
 * Handles the SaveReportUser response for the profile screen by showing a long confirmation toast
 * on success, whatever the response body holds, even null.
 */
package com.valmerix.ui.activities

import android.widget.Toast
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class ReportUserAltResolver(private val activity: NewCompProfileActivity, entityName: String) :
    ResponseResolver<ApiResponse>(activity, true, true, "SaveReportUser", entityName) {

    override fun success(apiResponse: ApiResponse?) {
        Toast.makeText(
            activity, "You have reported this user successfully",
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * API errors get no handling in this class, so no toast appears from here for them.
     */
    override fun onApiError(error: APIError) {}
}
