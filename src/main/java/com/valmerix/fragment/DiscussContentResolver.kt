/*
 * Handles the forum discuss-content response for a CourseListFragment host, and every success
 * callback first hides the ask-your-question layout. If the response is an error whose message
 * holds an href, a progress dialog is shown and that link opens three seconds later. Any other
 * error shows the message and finishes the host activity on confirm. A non-error response that
 * carries a link offers a two-button dialog that can open the question.
 */
package com.valmerix.fragment

import android.app.AlertDialog
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.valmerix.LayoutRes
import com.valmerix.StringResources
import com.valmerix.ViewIds
import com.valmerix.commondialog.MessageDialog
import com.valmerix.commondialog.TwoButtonDialog
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.util.CommonUtil
import com.valmerix.util.AppNavigator

class DiscussContentResolver(private val host: CourseListFragment, activity: FragmentActivity?, msg: String?) : ResponseResolver<ApiResponse>(activity, true, true, "Forum_DiscussContent", msg) {
    override fun success(t: ApiResponse) {
        (host.binding.clAskYourQuestion as ConstraintLayout).visibility = View.GONE
        if (t.hasError()) {
            val msg = t.message
            // A message containing "href" is treated as HTML that carries a link. An empty message
            // falls through to the plain message dialog.
            if (!TextUtils.isEmpty(msg) && msg.contains("href")) {
                val view: View = LayoutInflater.from(
                    host.activity
                ).inflate(LayoutRes.item_view_progress_bar, null)
                (view.findViewById<View>(ViewIds.progressBar) as ProgressBar).isIndeterminate =
                    true
                // The dialog is stored on host so the delayed task below can dismiss it. It is
                // built even when the fragment is not added.
                host.alertDialog = AlertDialog.Builder(
                    host.activity
                ).setView(view)
                    .setCancelable(true)
                    .setMessage(StringResources.discuss_test_que_failure).create()
                try {
                    if (host.isAdded) {
                        host.alertDialog.show()
                        val textView = host.alertDialog.findViewById<View>(android.R.id.message) as TextView
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Open the link from the message once the progress dialog has been shown for a while
                Handler().postDelayed({
                    // Runs 3000 ms later whether or not the dialog was shown. If dismissing the
                    // dialog or opening the link throws, a short toast is shown instead.
                    try {
                        host.alertDialog.dismiss()
                        CommonUtil.openLinkFromHtml(
                            host.activity,
                            msg
                        )
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        Toast.makeText(host.activity, StringResources.something_went_wrong, Toast.LENGTH_SHORT).show()
                    }
                }, 3000L)
            } else MessageDialog(host.activity).showMessageDialog(null, t.message, "OK", true,
                object: MessageDialog.ConfirmCallback {
                    override fun onConfirm() {
                        // Confirming the error closes the whole host activity, not just the
                        // dialog.
                        host.activity.finish()
                    }
                })
        } else {
            // With no link, a successful response shows nothing beyond hiding the ask layout.
            if (!TextUtils.isEmpty(t.link)) TwoButtonDialog(
                host.activity
            ).showTwoButtonDialog(
                null,
                host.getString(StringResources.discuss_test_que_success),
                host.getString(StringResources.view),
                host.getString(StringResources.cancel),
                false,
                object: TwoButtonDialog.TwoButtonCallback {
                    override fun onPositive() {}
                    // The link is opened from View (onNegative); Cancel does nothing.
                    override fun onNegative() {
                        AppNavigator.openQuestion(host.activity, t.link, false)
                    }
                })
        }
    }

    /**
     * This override does nothing on an API error, so the ask layout is left as it was.
     */
    override fun onApiError(error: APIError?) {

    }

}
