package com.valmerix.Course

import com.valmerix.commondialog.TwoButtonDialog
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient

/**
 * Confirmation callback for removing a course. Removal runs from the labelled button ("Yes",
 * onNegative), and the other button does nothing.
 */
class RemoveCourseCallback(private val activity: CourseActivity) : TwoButtonDialog.TwoButtonCallback {
    override fun onNegative() {
        val dp = CommonParams.Builder()
            .addIfNotNull(activity.userCacheManager!!.getToken(), "token")
            .addIfNotNull("YOUR_API_KEY", "apiKey")
            .addIfNotNull(activity.viewModel.courseId, "CourseId")
            .build()
        val call2 = RestClient.getNewApiInterface().removeEnrolledCourse(dp.map)
        // The request is sent in the background. The rating dialog and the enrolled state change
        // at once, without waiting for the reply.
        call2.enqueue(RemoveCourseResolver(activity, dp.toString()))
        activity.showRatingDialog(0)
        activity.viewModel.setEnrolled(false)
    }

    override fun onPositive() {
    }
}
