/*
 * Completion handler for the create-web-URL request sent by ShareClickListener. On success it
 * closes the progress dialog and offers the returned URL as plain text through the system share
 * chooser.
 */
package com.valmerix.adapter

import android.app.Activity
import android.content.Intent
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class ShareUrlCallback(
    val outer: ShareClickListener,
    activity: Activity,
    s: String
) :
    ResponseResolver<ApiResponse>(activity, false, true, "CreateWebUrl", s) {

    /**
     * On API errors the progress dialog shown by the click listener is dismissed.
     */
    public override fun onApiError(e: APIError) {
        ProgressDialogHelper.dismissProgressDialog()
    }

    public override fun success(o: ApiResponse) {
        ProgressDialogHelper.dismissProgressDialog()
        val shareIntent = Intent()
        shareIntent.action = "android.intent.action.SEND"
        // The shared text is the user's name, then " shared ", then the URL, so name N and URL U
        // give "N shared U".
        shareIntent.putExtra(
            "android.intent.extra.TEXT",
            outer.adapter.userCacheManager.getUserData().getName() + " shared " + o.getUrl()
        )
        shareIntent.type = "text/plain"
        // Wrapping the intent in a chooser shows the app picker, titled "Share using", on every
        // share.
        outer.adapter.activity.startActivity(Intent.createChooser(shareIntent, "Share using"))
    }
}
