/*
 * Receives the result of the CreateWebUrl request for DocViewerActivity. On success it dismisses
 * the progress dialog. If the response has a non-empty URL, it stores the URL in the view model's
 * deepLinkCal and acts on it according to mode; otherwise it shows a generic error dialog. Mode is
 * 1, so the URL goes to the activity's createShareIntent together with shareId. API errors are
 * only logged.
 */
package com.valmerix.activity

import android.content.Intent
import android.provider.CalendarContract
import android.text.TextUtils
import android.util.Log
import com.valmerix.StringResources
import com.valmerix.commondialog.MessageDialog
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import java.util.Calendar

internal class DocViewerDeepLinkResolver(
    private val docActivity: DocViewerActivity,
    private val shareType: Int,
    private val shareId: Int, OptionalVal: String
) : ResponseResolver<ApiResponse?>(docActivity, false, true, "CreateWebUrl", OptionalVal) {
    /**
     * Picks the branch in success: 1 shares the link, 2 builds a calendar reminder.
     */
    private val mode= 1
    override fun onApiError(error: APIError) {
        Log.e("apicall-", "deeplink-success$error")
    }

    override fun success(o: ApiResponse?) {
        Log.e("apicall-", "deeplink-success$o")
        // Dismissed before the URL is checked, so the progress dialog closes on both outcomes.
        ProgressDialogHelper.dismissProgressDialog()
        if (!TextUtils.isEmpty(o?.url)) {
            Log.e("deepLink33", "" + o?.url)
            // Stored before branching, so the calendar branch can read it back as the event
            // description.
            docActivity.mContVModel.deepLinkCal = o?.url
            when (mode) {
                1 -> {
                    if (shareType == 14)
                        docActivity.createShareIntent(shareId, o?.url!!)
                    else docActivity.createShareIntent(shareId, o?.url!!)
                }
                2 -> {
                    val calEvent = Calendar.getInstance()
                    calEvent.timeInMillis = System.currentTimeMillis()
                    val calEvenet = Calendar.getInstance()
                    // End time is one day after start: 86,400,000 ms is 24 × 60 × 60 × 1000.
                    calEvenet.timeInMillis = System.currentTimeMillis() + 86400000
                    val title: String = docActivity.mContVModel.contentTitle
                    val intentCal = Intent(Intent.ACTION_EDIT)
                    intentCal.type = "vnd.android.cursor.item/event"
                    intentCal.putExtra("title", String.format("Study Reminder: %s", title))
                    intentCal.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calEvent.timeInMillis)
                    intentCal.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calEvenet.timeInMillis)
                    intentCal.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false)
                    intentCal.putExtra(
                        CalendarContract.Events.DESCRIPTION,
                        docActivity.mContVModel.deepLinkCal
                    )
                    // Started only when some installed app can handle the event intent.
                    if (intentCal.resolveActivity(docActivity.packageManager) != null) {
                        docActivity.startActivity(intentCal)
                    }
                }
            }
        } else {
            // A null response or an empty URL shows the something-went-wrong message with an OK
            // button.
            MessageDialog(docActivity)
                .showMessageDialog(
                    null,
                    docActivity.getString(StringResources.something_went_wrong),
                    "OK",
                    false,
                    SdkStartupCallback(0)
                )
        }
    }
}
