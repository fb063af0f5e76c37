/*
 * Sends a forum report when the user confirms a single-choice AlertDialog. The index of the
 * checked row picks the reason from AppConstants.REPORT_REASONS. The request goes through
 * RestClient with the forum id and user token, and FeedbackResolver handles the reply.
 */
package com.valmerix.util

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.valmerix.constant.AppConstants
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient

class ReportForumClickListener(
    @JvmField val userCacheManager: UserCacheManager,
    @JvmField val forumId: String,
    @JvmField val activity: Activity,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val selectedIndex = (dialog as AlertDialog).listView.checkedItemPosition
        // checkedItemPosition is negative when no row is checked, so in that case nothing is sent.
        if (selectedIndex >= 0) {
            val builder = CommonParams.Builder()
            // puts the user token and the API key into the builder
            androidx.activity.i0.addTokenAndParam(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey")
            builder.addIfNotNull(forumId, "ForumId")
            builder.addIfNotNull(AppConstants.REPORT_REASONS[selectedIndex], "ForumReportType")
            val params = CommonParams(builder)
            RestClient.getNewApiInterface()
                .reportForumPost(params.getMap())
                .enqueue(FeedbackResolver(activity, params.toString()))
        }
    }
}
