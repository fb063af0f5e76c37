/*
 * Routes a tap on a course row to one of two handlers chosen by viewType, and passes the row's
 * position to whichever handler runs.
 */
package com.valmerix.adapter

import android.view.View
import com.valmerix.datamodels.Course
import com.valmerix.model.CoursesListForStatsFilterData

class CourseFilterClickListener : View.OnClickListener {

    val parent: Any
    val position: Int
    val viewType: Int
    val item: Any

    constructor(
        parent: Any,
        position: Int,
        viewType: Int,
        item: Any
    ) {
        this.parent = parent
        this.position = position
        this.viewType = viewType
        this.item = item
    }

    override fun onClick(v: View?) {
        // For viewType 0, parent must be an EnrollCourseAdapter and item a Course, whose id and
        // name go to onCourseRemoved; for any other value, parent must be a function taking a
        // CoursesListForStatsFilterData and the position.
        when(viewType) {
            0 -> {
                val adapter = parent as EnrollCourseAdapter
                val course = item as Course
                adapter.courseCallback.onCourseRemoved(position, course.getCourseId(), course.getCourseName())
            }

            else -> {
                (parent as (CoursesListForStatsFilterData, Int) -> Unit).invoke(item as CoursesListForStatsFilterData, position)
            }
        }
    }
}
