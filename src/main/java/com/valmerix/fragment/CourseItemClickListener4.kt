/*
 * Opens the enrolled course at the tapped position from SearchAllFragment, with no bounds check,
 * so enrolledCourses must be non-null and cover the position.
 */
package com.valmerix.fragment

import android.view.View
import com.valmerix.util.AppNavigator
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.Course

class CourseItemClickListener4(private val fragment: SearchAllFragment) : ItemClickListener {
    override fun onItemClick(position: Int, v: View) {
        val course: Course = fragment.enrolledCourses!!.get(position)
        AppNavigator.openCourse(fragment.activity, course.idString)
    }
}
