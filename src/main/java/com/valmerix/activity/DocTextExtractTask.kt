/*
 * Turns a document's HTML content into plain text and stores it as ttsText on the activity's view
 * model. When the text is not empty, it hands a type-1 DocViewerDelayedTask to the UI thread with
 * runOnUiThread.
 */
package com.valmerix.activity

import android.text.TextUtils
import android.util.Log

import com.valmerix.datamodels.ContentItem3

import org.jsoup.Jsoup

class DocTextExtractTask constructor(
    activity: DocViewerActivity,
    contentDetails: ContentItem3
) {
    val activity: DocViewerActivity
    val contentDetails: ContentItem3
    fun run() {
        Log.e(activity.TAG, "bg task")
        if (contentDetails.content != null && !TextUtils.isEmpty(contentDetails.content)) {
            // Jsoup removes the tags, so content that holds only markup gives an empty string, and
            // then no task is posted.
            activity.mContVModel.ttsText =
                Jsoup.parse(contentDetails.content).text()
            if (!TextUtils.isEmpty(activity.mContVModel.ttsText)) {
                val runnable = DocViewerDelayedTask(activity, 1)
                activity.runOnUiThread(runnable)
            }
        }
    }

    init {
        this.activity = activity
        this.contentDetails = contentDetails
    }
}
