/*
 * A Course predicate written as a Kotlin function object that passes only courses whose
 * getDocumentCount() is above zero.
 */
package com.valmerix.util

import com.valmerix.datamodels.Course

object CourseSCountFilter : (Course) -> Boolean {
    override fun invoke(course: Course): Boolean {
        return course.getDocumentCount() > 0
    }
}
