/*
 * Wraps a function as a LiveData Observer that passes each value through unchanged. equals and
 * hashCode delegate to the function, so two wrappers around the same function compare equal.
 */
package com.valmerix.Course

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class SubCourseFunctionObserver(
    val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.functionDelegate
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
