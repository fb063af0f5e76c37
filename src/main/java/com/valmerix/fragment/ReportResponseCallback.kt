/*
 * Handles the reply to a question report sent by SubmitReportClickListener. Status 200 shows a
 * thank-you toast. Any other status opens a message dialog. Confirming that dialog, through
 * ReportDialogCallback, clicks the question's report button again so the user can resubmit.
 */
package com.valmerix.fragment

import android.app.Activity
import android.text.TextUtils
import android.widget.Toast
import com.valmerix.StringResources
import com.valmerix.commondialog.MessageDialog
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class ReportResponseCallback(val submitListener: SubmitReportClickListener, activity: Activity, params: String):
    ResponseResolver<ApiResponse>(activity, true, true, "Test_ReportQuestion", params) {

    override fun success(o: ApiResponse) {
        val myReportListener = submitListener.reportListener
        if (o.statusCode == 200) {
            Toast.makeText(myReportListener.fragment.requireContext(), "Thank you for reporting. \nOur experts will review it.", Toast.LENGTH_LONG).show()
        } else {
            // The dialog title is the reply's title, or the generic error string when that title
            // is null or empty.
            val message = if (!TextUtils.isEmpty(o.title)) o.title else myReportListener.fragment.requireContext().getString(
                StringResources.error)
            MessageDialog(myReportListener.fragment.requireContext() as Activity).showTitledMessageDialog(message, o.message, myReportListener.fragment.requireContext().getString(StringResources.okay), false, ReportDialogCallback(this))
        }
    }

    override fun onApiError(e: APIError?) {
    }
}
