/*
 * Calls onSelectionChanged with the captured position and a fixed 0 as the second argument instead
 * of sending a count key.
 */
package com.valmerix.Course.ui

import com.valmerix.Course.CourseCallback
import kotlin.jvm.internal.Lambda

internal class SelectItemAction(
    private val callback: CourseCallback,
    private val position: Int,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        callback.onSelectionChanged(position, 0)
    }
}
