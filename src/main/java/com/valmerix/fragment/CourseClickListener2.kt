/*
 * Opens the course at the clicked position of the fragment's enrolled list by handing its course
 * id to the navigator.
 */
package com.valmerix.fragment

import android.view.View
import com.valmerix.callback.ItemClickListener
import com.valmerix.util.AppNavigator

class CourseClickListener2(private val courseFragment: CourseListFragment) : ItemClickListener {
    override fun onItemClick(position: Int, v: View?) {
        val course = courseFragment.enrolledCourseList.get(position)
        AppNavigator.openCourse(courseFragment.activity, course.courseId)
    }
}
