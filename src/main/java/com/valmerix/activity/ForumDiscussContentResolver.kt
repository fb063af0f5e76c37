/*
 * Handles the response to the Forum_DiscussContent request for ForumActivity2. A successful
 * response with a link offers a two-button dialog that can open the question. An error whose
 * message holds an href shows a progress dialog for three seconds and then opens that link. Any
 * other error shows its message in an OK dialog, and API errors are ignored.
 */
package com.valmerix.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.valmerix.R
import com.valmerix.commondialog.MessageDialog
import com.valmerix.commondialog.TwoButtonDialog
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.util.CommonUtil
import com.valmerix.util.AppNavigator

class ForumDiscussContentResolver(
    val forumActivity: ForumActivity2,
    activity1: ForumActivity2,
    params: String?,
) :
    ResponseResolver<ApiResponse>(activity1, true, true, "Forum_DiscussContent", params) {
    override fun success(response: ApiResponse) {
        val activity1 = forumActivity
        // A success with an empty link shows nothing, and a success returns here either way.
        if (!response.hasError()) {
            if (!TextUtils.isEmpty(response.getLink())) {
                TwoButtonDialog(activity1.self).showTwoButtonDialog(null,
                    activity1.getString(R.string.discuss_test_que_success),
                    activity1.getString(R.string.view),
                    activity1.getString(R.string.cancel),
                    false,
                    object : TwoButtonDialog.TwoButtonCallback {
                        override fun onPositive() {}
                        // The link opens from View (onNegative), while Cancel does nothing.
                        override fun onNegative() {
                            AppNavigator.openQuestion(forumActivity.self, response.getLink(), false)
                        }
                    })
            }
            return
        }
        val message = response.getMessage()
        // A null or empty message, or one without "href", is shown as plain text in a dialog whose
        // confirm does nothing.
        if (TextUtils.isEmpty(message) || !message.contains("href")) {
            MessageDialog(activity1.self).showMessageDialog(null, response.getMessage(), "OK", true, ForumDialogCallback())
            return
        }
        @SuppressLint("InflateParams") val inflate =
            LayoutInflater.from(activity1.self).inflate(R.layout.item_view_progress_bar, null)
        inflate.findViewById<ProgressBar>(R.id.progressBar).isIndeterminate = true
        val builder = AlertDialog.Builder(activity1.self).setView(inflate).setCancelable(true)
            .setMessage(R.string.discuss_test_que_failure)
        val create = builder.create()
        // The dialog is stored on the activity so that the delayed runnable can dismiss it later.
        activity1.dialog = create
        try {
            // Showing a dialog on a finishing or destroyed activity fails, so it is skipped then;
            // the delayed runnable still runs and dismisses the stored dialog.
            if (!activity1.isFinishing && !activity1.isDestroyed) {
                create.show()
                activity1.dialog.findViewById<TextView>(android.R.id.message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // After 3000 ms the dialog is dismissed and the link opened; an exception from either step
        // is caught and reported as a short toast.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                try {
                    forumActivity.dialog.dismiss()
                    CommonUtil.openLinkFromHtml(forumActivity.self, message)
                } catch (e1: Exception) {
                    e1.printStackTrace()
                    Toast.makeText(forumActivity.self, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                }
            }
        }, 3000)
    }

    override fun onApiError(aPIError: APIError?) {}
}
