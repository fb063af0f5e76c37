/*
 * Wraps any (Course) -> Boolean so it can be used where a java.util.function.Predicate is
 * required, and test simply delegates to it.
 */
package com.valmerix.util

import com.valmerix.datamodels.Course
import java.util.function.Predicate

class CourseSCountPredicate(private val function: (Course) -> Boolean): Predicate<Course> {
    override fun test(t: Course): Boolean {
        return function(t)
    }
}
