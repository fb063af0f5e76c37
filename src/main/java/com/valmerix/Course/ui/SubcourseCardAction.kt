/*
 * When invoked, reports the subcourseCard key with the captured position to the given course
 * callback, so row 3 sends 3.
 */
package com.valmerix.Course.ui

import com.valmerix.Course.CourseCallback
import kotlin.jvm.internal.Lambda

internal class SubcourseCardAction(
    private val callback: CourseCallback,
    private val position: Int,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        callback.onCountUpdated(position, "subcourseCard")
    }
}
