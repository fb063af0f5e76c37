package com.valmerix.adapter

import android.view.View
import com.valmerix.datamodels.Course
import com.valmerix.util.AppNavigator

/**
 * Click on a course card: it opens the course through AppNavigator.openCourse using the adapter's context.
 */
class CourseClickListener2(
    private val adapter: CourseAdapter5,
    private val course: Course
) : View.OnClickListener {
    override fun onClick(view: View) {
        AppNavigator.openCourse(adapter.activity, course.getCourseId())
    }
}
