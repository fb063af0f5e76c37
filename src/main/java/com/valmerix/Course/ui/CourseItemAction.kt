/*
 * No-argument action that passes its stored groupIndex and childIndex to
 * navigator.onSelectionChanged each time it is invoked.
 */
package com.valmerix.Course.ui

import com.valmerix.Course.CourseCallback
import kotlin.jvm.internal.Lambda

class CourseItemAction(
    @JvmField val navigator: CourseCallback,
    @JvmField val groupIndex: Int,
    @JvmField val childIndex: Int
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        navigator.onSelectionChanged(groupIndex, childIndex)
    }
}
