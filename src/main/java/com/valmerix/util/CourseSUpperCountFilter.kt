/*
 * A Course predicate written as a function object that is true only when getVideoCount() is above
 * zero.
 */
package com.valmerix.util

import com.valmerix.datamodels.Course

object CourseSUpperCountFilter : (Course) -> Boolean {
    override fun invoke(course: Course): Boolean {
        return course.getVideoCount() > 0
    }
}
