/*
 * Serves three clicks on the document viewer, chosen by action when the listener is built. Action
 * 0 opens PaymentBaseActivity with an analytics bundle built from the screen and view model at
 * click time. Action 1 opens the profile of the loaded content's owner, but only when the content
 * detail has a non-empty userId. Any other value hides the retry button, shows the progress wheel
 * and launches the content-detail fetch again.
 */
package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import com.valmerix.datamodels.ContentItem3
import com.valmerix.util.ProgressWheel
import kotlinx.coroutines.launch
import com.valmerix.util.AppNavigator
import androidx.lifecycle.lifecycleScope

internal class DocViewerClickListener3(
    private val activity: DocViewerActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (this.action) {

            0 -> {
                val analyticsBundle = Bundle().apply {
                    // The course id is sent as the text "0" with a fixed source label; the ad text
                    // is whatever the ad view shows at click time.
                    putString("courseId", "0")
                    putString("source", "ValmeRix Pricing Content Tab")
                    putString(
                        "ad_text",
                        activity.contentScrollable.tvAdText.text.toString()
                    )
                    // The bundle id and infinity flag are read from the view model at click time,
                    // so they follow the current selection.
                    putInt("bundleId", activity.mContVModel.currentBundleId)
                    putBoolean("isInfinity", activity.mContVModel.isInfinity)
                }

                val intent = Intent(
                    activity,
                    PaymentBaseActivity::class.java
                ).apply {
                    putExtras(analyticsBundle)
                }

                activity.startActivity(intent)
            }

            1 -> {
                // The LiveData value is null until a detail is loaded; TextUtils.isEmpty treats a
                // null userId as empty, so nothing opens then.
                val contentItem = activity.mContVModel.getContentDetailLiveData.value as ContentItem3?

                if (!TextUtils.isEmpty(contentItem?.userId)) {
                    val contentDetail =
                        androidx.activity.r.contentDetail(activity) as ContentItem3?
                    AppNavigator.openProfile(activity, contentDetail?.userId)
                }
            }

            else -> {
                (activity.contentScrollable.placeholder.btnRetry as Button).visibility = View.GONE
                (activity.contentScrollable.placeholder.progressWheel as ProgressWheel).visibility = View.VISIBLE

                // Running in lifecycleScope cancels the fetch if the activity is destroyed before
                // it finishes.
                activity.lifecycleScope.launch {
                    FetchContentDetailsCoroutine2(activity).run()
                }
            }
        }
    }
}
