/*
 * Reacts to the CreateWebUrl result by offering the profile link through the system share sheet.
 * Whatever the outcome, the progress dialog is closed first. A response with a url yields a
 * plain-text ACTION_SEND message naming the activity's firstName. A null response or a blank url
 * falls back to the generic error toast.
 */
package com.valmerix.ui.activities

import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import com.valmerix.StringResources
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class ShareProfileUrlResolver(private val activity: NewCompProfileActivity, entityName: String) :
    ResponseResolver<ApiResponse>(activity, false, true, "CreateWebUrl", entityName) {

    override fun success(apiResponse: ApiResponse?) {
        ProgressDialogHelper.dismissProgressDialog()
        if (!TextUtils.isEmpty(apiResponse?.url)) {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "Check ${activity.firstName}'s profile on ValmeRix! ${apiResponse?.url}"
            )
            intent.type = "text/plain"
            // The chooser opens only if at least one app resolves this intent; otherwise nothing
            // happens and no message is shown.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(Intent.createChooser(intent, "Share using"))
            }
        } else
            Toast.makeText(
                activity, StringResources.something_went_wrong,
                Toast.LENGTH_LONG
            ).show()
    }

    override fun onApiError(error: APIError) {}
}
