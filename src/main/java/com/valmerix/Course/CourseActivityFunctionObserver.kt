/*
 * Adapts a RecentCoursesCallback into a LiveData Observer, casting each emitted value to a
 * nullable list of CourseItem. equals and hashCode go through the wrapped callback, so two
 * adapters around the same callback count as equal observers.
 */
package com.valmerix.Course

import com.valmerix.datamodels.CourseItem
import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CourseActivityFunctionObserver(
    val function: RecentCoursesCallback
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        function.invoke(value as List<CourseItem>?)
    }

    override fun equals(other: Any?): Boolean {
        // Equal only to another function adapter whose delegate equals this callback.
        return if (other is Observer<*> && other is FunctionAdapter) {
            (function as Function<*>) == other.functionDelegate
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> = function as Function<*>

    override fun hashCode(): Int {
        return (function as Function<*>).hashCode()
    }
}
