/*
 * Adapts a Kotlin function to a LiveData Observer that passes each new value to that function.
 * equals and hashCode follow the wrapped function, so two wrappers around the same function count
 * as equal observers.
 */
package com.valmerix.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataObserverWrapper<T>(
    val function: Function1<T, Unit>
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            `function` == other.functionDelegate
        } else false
    }

    override fun hashCode(): Int = function.hashCode()
}
