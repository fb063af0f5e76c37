/*
 * Handles the response to a submitted feedback or error report. A status of 406 shows a titled
 * warning dialog with the server's message and an OK button, and a status of 200 shows a thank-you
 * toast. Any other status, or a null result, shows nothing, and API errors are ignored.
 */
package com.valmerix.util

import android.app.Activity
import android.widget.Toast
import com.valmerix.StringResources
import com.valmerix.commondialog.MessageDialog
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class FeedbackResolver(private val activity: Activity, msg: String?) :
    ResponseResolver<ApiResponse?>(activity, false, true, "Forum_SaveErrorReports", msg) {

    override fun success(result: ApiResponse?) {
        val readyUpgCourse: Boolean
        if (result == null) {
            readyUpgCourse = false
        } else {
            val check = result.getStatus()
            // Only 406 selects the dialog. A null result counts as false, so the dialog branch is
            // reached only with a non-null result, which is why the !! below cannot throw.
            readyUpgCourse = check == 406
        }
        if (readyUpgCourse) {
            val title = activity.getString(StringResources.warning)
            val msg = result!!.getMessage()
            val btnTxt = activity.getString(StringResources.okay)
            val dialog = MessageDialog(activity)
            val clickListener = androidx.activity.m(1)
            dialog.showTitledMessageDialog(title, msg, btnTxt, false, clickListener)
        } else {
            // This branch is also reached with a null result: result?.getStatus() then yields
            // null, which is not 200, so no toast appears.
            val check = result?.getStatus()
            if (check == 200)
                Toast.makeText(activity, "Thank You for your feedback!", Toast.LENGTH_LONG).show()
        }
    }

    override fun onApiError(error: APIError) {
    }
}
