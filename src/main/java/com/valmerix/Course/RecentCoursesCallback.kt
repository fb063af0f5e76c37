/*
 * Receives recently viewed courses and keeps only the entries whose course id equals the current
 * course's id. It publishes them to the view model's recentlyViewedCourses. Null or empty input
 * returns early, which leaves the previous value untouched and logs no event.
 */
package com.valmerix.Course

import android.util.Log
import com.valmerix.datamodels.CourseItem
import java.util.ArrayList

class RecentCoursesCallback(private val activity: CourseActivity)  : (List<CourseItem>?) -> Unit {
    override fun invoke(courseList: List<CourseItem>?) {
        Log.e("#recent", "__$courseList")
        if (courseList == null || courseList.size == 0) return
        val realCourses = courseList.size
        val recentCourseList = ArrayList<CourseItem>()
        for (i in 0 until realCourses) {
            Log.e(
                "recentlyViewCsIDID",
                activity.viewModel.courseId + "_" + courseList[i].getCourseId()
            )
            // Entries for other courses are skipped. Every entry matching the current id is kept,
            // so the result can hold several items or none.
            if (activity.viewModel.courseId
                != courseList[i].getCourseId()
            ) continue
            recentCourseList.add(courseList[i])
            courseList[i].getCourseId()
            courseList[i].getTitle()
        }

        activity.viewModel.recentlyViewedCourses.value = recentCourseList
        activity.viewModel.firebaseAnalytics.logEvent("CourseScr_continue_where_you_left_view", null)
    }
}
