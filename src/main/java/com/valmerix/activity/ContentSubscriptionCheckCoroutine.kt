/*
 * Coroutine body that refreshes the course subscription flag, toggles the subscribe banner, then
 * passes the item to showLimitReachedScreen.
 */
package com.valmerix.activity

import android.text.TextUtils
import android.view.View
import com.valmerix.datamodels.ContentItem3
import com.valmerix.util.CommonUtil
import kotlinx.coroutines.CoroutineScope

class ContentSubscriptionCheckCoroutine(
    val activity: ContentDisplayActivity,
    val t: ContentItem3
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With an empty courseId the flag keeps its earlier value and the banner follows that.
        if (!TextUtils.isEmpty(activity.mContVModel.courseId)) {
            activity.mContVModel.isActiveSubscriptionOfCourseID.setValue(
                CommonUtil.hasActiveSubscription(
                    activity.mContVModel.userCacheManager!!,
                    activity.mContVModel.courseId
                )
            )
        }
        // A null flag counts as not subscribed and shows the banner.
        if (activity.mContVModel.isActiveSubscriptionOfCourseID.value == true) {
            activity.binding.contentLayout.subscribeView.visibility = View.GONE
        } else {
            activity.binding.contentLayout.subscribeContainer.visibility = View.VISIBLE
            activity.binding.contentLayout.subscribeView.visibility = View.VISIBLE
        }

        activity.showLimitReachedScreen(t)
    }
}
