/*
 * Refreshes the view model's subscription flag for the current course by asking CommonUtil whether
 * the cached user has an active subscription.
 */
package com.valmerix.activity

import android.text.TextUtils
import com.valmerix.util.CommonUtil

class DocViewerSubscriptionCheck(val activity: DocViewerActivity) {
    fun run() {
        // A null or empty course id skips the check and leaves the flag unchanged.
        if (!TextUtils.isEmpty(activity.mContVModel.courseId)) {
            activity.mContVModel.isActiveSubscriptionOfCourseID.setValue(
                CommonUtil.hasActiveSubscription(
                    activity.mContVModel.userCacheManager!!,
                    activity.mContVModel.courseId
                )
            )
        }
    }
}
