/*
 * Reports the Retry key with position 0 to the given callback, and captures no position.
 */
package com.valmerix.Course.ui

import com.valmerix.Course.CourseCallback
import kotlin.jvm.internal.Lambda

internal class RetryAction(
    private val callback: CourseCallback,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        callback.onCountUpdated(0, "Retry")
    }
}
