/*
 * Handles the CreateWebUrl response by turning the returned url into a text share. The progress
 * dialog is dismissed first in every case. A non-empty url is then sent, together with the
 * activity's firstName, through an ACTION_SEND chooser. A null response or an empty url shows the
 * generic error toast instead.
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

class ShareProfileResolver(private val activity: NewCompProfileActivity, entityName: String) :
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
            // When no installed app accepts a text/plain send, the launch is skipped silently
            // rather than starting the chooser.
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
