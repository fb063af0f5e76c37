/*
 * A zero-argument function that, when invoked, reports the recentView key with its captured
 * position to the given course callback.
 */
package com.valmerix.Course.ui

import com.valmerix.Course.CourseCallback
import kotlin.jvm.internal.Lambda

internal class RecentViewAction(
    private val callback: CourseCallback,
    private val position: Int,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        callback.onCountUpdated(position, "recentView")
    }
}
