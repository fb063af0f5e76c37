/*
 * Downloads up to three sub-courses starting at startIndex, using the course details already
 * loaded in the activity's view model.
 */
package com.valmerix.Course

import com.valmerix.asynctask.CourseDownloader
import com.valmerix.util.UserCacheManager

class SubcourseClickTask(activity: SubCourseActivity, startIndex: Int) {
    val activity = activity
    val startIndex = startIndex
    fun run() {
        val courseDetails =activity.viewModel.courseDetails.value
        val subCourses = courseDetails!!.subCourses
        val subCourseCnt = subCourses!!.size

        // For 5 sub-courses, startIndex 2 downloads 2..4, startIndex 3 downloads 3..4, and
        // startIndex 4 downloads only 4; startIndex must be below the count, or subList throws.
        if (startIndex + 3 <= subCourseCnt) {
            CourseDownloader(activity.getActivity(), UserCacheManager(activity.getActivity()).apiToken).
                downloadSubCourses(subCourses.subList(startIndex, startIndex + 3))
        } else if (startIndex + 1 < subCourses.size) {
            CourseDownloader(activity.getActivity(), UserCacheManager(activity.getActivity()).apiToken).
            downloadSubCourses(subCourses.subList(startIndex, startIndex + 2))
        } else {
            CourseDownloader(activity.getActivity(), UserCacheManager(activity.getActivity()).apiToken).
            downloadSubCourses(subCourses.subList(startIndex, startIndex + 1))
        }

    }
}
