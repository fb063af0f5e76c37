/*
 * Sets the activity's course-subscription flag from the user cache and then shows or hides the
 * upgrade prompt to match it.
 */
package com.valmerix.activity

import android.text.TextUtils
import android.view.View
import com.valmerix.util.CommonUtil

class CourseSubscriptionCheck(val activity: ContentDisplayActivity) {
    fun check() {
        if(!TextUtils.isEmpty(activity.mContVModel.courseId)) {
            activity.mContVModel.isActiveSubscriptionOfCourseID.value =
                CommonUtil.isCourseSubscribed(
                    activity.mContVModel.userCacheManager!!,
                    activity.mContVModel.courseId
                )
        }
        // When courseId is empty, the flag keeps whatever value it already had. A null flag counts
        // as not subscribed and shows both upgrade views. The subscribed branch hides only
        // upgradeView.
        if (activity.mContVModel.isActiveSubscriptionOfCourseID.value==true){
            activity.binding.contentLayout.upgradeView.visibility =View.GONE
        }else{
            activity.binding.contentLayout.upgradeContainer.visibility = View.VISIBLE
            activity.binding.contentLayout.upgradeView.visibility = View.VISIBLE
        }
    }
}
