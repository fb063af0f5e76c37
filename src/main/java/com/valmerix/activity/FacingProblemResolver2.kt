/*
 * Handles the reply to the "FacingProblemDuringPayment" request sent from the plans purchase
 * screen. While the fragment is attached, any reply closes that screen's active and alert dialogs.
 * A status of 200 sets exitDialogShown to true and shows a confirmation whose text depends on set.
 * Any other reply, or an API error, sets exitDialogShown to false.
 */
package com.valmerix.activity

import androidx.fragment.app.FragmentActivity
import com.valmerix.StringResources
import com.valmerix.commondialog.MessageDialog
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class FacingProblemResolver2(
    activity: FragmentActivity,
    private val fragment: PlansPurchaseFragment,
    apiTag: String?,
    private val set: Boolean
) :
    ResponseResolver<ApiResponse?>(
        activity,
        true,
        true,
        "FacingProblemDuringPayment",
        apiTag
    ) {
    override fun success(result: ApiResponse?) {
        // The whole reply is skipped for a detached fragment, because requireActivity and
        // getString throw when it is not attached.
        if (fragment.isAdded) {
            if (fragment.activeDialog != null) fragment.activeDialog!!.dismiss()
            if (fragment.alertDialog != null) fragment.alertDialog!!.dismiss()
            // A null result is treated the same as a non-200 status.
            if (result != null && result.getStatusCode() == 200) {
                fragment.exitDialogShown = true
                // With set true the message promises an update on the registered mobile number;
                // with set false it promises contact soon.
                val msg = if (set) "We have received your request and we will be sending you an update on your registered mobile number shortly" else "We will contact you as soon as possible"
                MessageDialog(fragment.requireActivity()).showTitledMessageDialog(
                    "Request Submitted",
                    msg,
                    fragment.getString(StringResources.okay_got_it),
                    false,
                    NoOpDialogListener2()
                )
            } else fragment.exitDialogShown = false
        }
    }

    override fun onApiError(error: APIError) {
        // On an error only the flag is cleared, and any open dialogs are left as they are.
        fragment.exitDialogShown = false
    }
}
