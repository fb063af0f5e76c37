/*
 * Reports a course-screen visit to the backend, but only when the view model holds a user profile.
 * The request parameters come from the activity and its view model, and the call is handed to
 * Retrofit's asynchronous enqueue, so nothing here waits for the response.
 */
package com.valmerix.Course

import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import java.util.Objects

suspend fun courseScreenStart(activity: CourseActivity) {
    if(activity.viewModel.userProfile != null) {
        val builder = CommonParams.Builder()
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(activity.viewModel.userProfile?.getToken(), "token")
        builder.addIfNotNull(2, "sourceType")
        // The course id is sent twice: once as sourceId, paired with sourceType 2, and once as
        // courseId.
        builder.addIfNotNull(activity.viewModel.courseId, "sourceId")
        builder.addIfNotNull(activity.viewModel.courseId, "courseId")
        builder.addIfNotNull(activity.sourceUrl, "sourceUrl")
        val commonParams: CommonParams = CommonParams(builder)
        Objects.toString(commonParams.getMap())
        // enqueue returns at once and the outcome goes to EmptyRetrofitCallback, so this function
        // finishes before the request does.
        RestClient.getNewApiInterface().saveCourseScreenVisit(commonParams.getMap())
            .enqueue(com.valmerix.util.EmptyRetrofitCallback())
    }
}
