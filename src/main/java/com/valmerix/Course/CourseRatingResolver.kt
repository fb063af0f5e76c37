/*
 * Handles the reply to the course rating update: success and an API error both set the activity's
 * firstLaunch flag to true.
 */
package com.valmerix.Course

import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class CourseRatingResolver(private val activity: CourseActivity, tag: String?
) : ResponseResolver<ApiResponse?>(activity, "UpdateCourseRating", tag) {
    override fun success(response: ApiResponse?) {
        activity.firstLaunch = true
    }

    override fun onApiError(error: APIError) {
        activity.firstLaunch = true
    }
}
