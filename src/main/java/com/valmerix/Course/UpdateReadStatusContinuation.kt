package com.valmerix.Course

import android.content.ContentResolver

/**
 * Runs [CourseViewModeln.saveCourseDetails] with the current course details and course id; call [invoke] from a coroutine.
 */
class UpdateReadStatusContinuation(
    @JvmField val courseViewModel: CourseViewModeln,
    @JvmField val resolver: ContentResolver
) {
    /**
     * The details are read at call time, so a value set before this suspends is the one that gets
     * saved.
     */
    suspend operator fun invoke() {
        // The LiveData value can be null when no details have loaded, and it is passed on as is.
        val courseDetailsObject = courseViewModel.courseDetails.value
        val currentCourseId = courseViewModel.courseId
        courseViewModel.saveCourseDetails(courseDetailsObject, resolver, currentCourseId)
    }
}
