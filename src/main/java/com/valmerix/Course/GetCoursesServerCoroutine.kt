/*
 * Fetches course details from the repository and publishes them to courseDetails only when they
 * differ from what is already held. A 200 response resets selectedPosition to 0. Any other code
 * raises selectedPosition and retries through applyFilters until it reaches 3, after which
 * filtering is enabled.
 */
package com.valmerix.Course

import com.google.gson.Gson

internal suspend fun CourseViewModeln.fetchCourseDetails(params: HashMap<String, String>) {
    try {
        val response = mainRepository.getAllCourseDetails(params)
        response.code()
        val course = response.body()
        response.body().toString()
        if (response.code() == 200) {
            selectedPosition = 0
            if (course == null) return
            if (course.message.equals("Use Cache", ignoreCase = true)) return
            // The first result is posted as is. Later results are posted only when subCourses or
            // courseContentList change size, or when subCourses serialize to different JSON,
            // compared ignoring case.
            if (courseDetails.value == null) {
                courseDetails.postValue(course)
            } else {
                var flag = false
                if (course.subCourses != null && course.subCourses?.size != courseDetails.value?.subCourses?.size) {
                    flag = true
                } else if (course.courseContentList != null && course.courseContentList?.size != courseDetails.value?.courseContentList?.size) {
                    flag = true
                }
                val newJson: String = Gson().toJson(course.subCourses)
                val currentJson = Gson().toJson(courseDetails.value?.subCourses)
                if (!newJson.equals(currentJson, ignoreCase = true) || flag) {
                    courseDetails.postValue(course)
                }
            }
        } else if (selectedPosition < 3) {
            selectedPosition = selectedPosition + 1
            applyFilters(params)
        } else {
            if (response.code() == 400) {
                searchQuery.value = baseCourseId
            }
            filterEnabled.value = true
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
}
