/*
 * Maps errors for an RxJava stream: a TimeoutException becomes an error carrying a fixed message,
 * and any other throwable is re-emitted as it is. apply always returns an error source and never
 * recovers to values. The same object can also act as a Play Core completion listener that only
 * logs.
 */
package com.valmerix.fragment

import android.util.Log
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task
import java.util.concurrent.TimeoutException

// Shared implementation of several small callbacks; kind selects the behaviour of apply
class ErrorFallbackFunction<T : Any>(val kind: Int) : 
    io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.ObservableSource<T>>, 
    OnCompleteListener<Any?> {
    /**
     * The new Exception is built from this message alone, so the timeout's own stack trace and
     * cause are not kept.
     */
    private companion object { const val TIMEOUT_MSG = "API request timed out" }

    /**
     * All kinds are identical. A TimeoutException is mapped using TIMEOUT_MSG, and any other
     * throwable is passed unchanged to Observable.error.
     */
    override fun apply(input: Throwable): io.reactivex.rxjava3.core.ObservableSource<T> = when (kind) {
        0 -> {
            // input is already a Throwable, so this cast always succeeds.
            val t = input as Throwable
            if (t is TimeoutException) {
                io.reactivex.rxjava3.core.Observable.error<T>(Exception(TIMEOUT_MSG))
            } else io.reactivex.rxjava3.core.Observable.error<T>(t)
        }
        1 -> {
            val t = input as Throwable
            if (t is TimeoutException) {
                io.reactivex.rxjava3.core.Observable.error<T>(Exception(TIMEOUT_MSG))
            } else io.reactivex.rxjava3.core.Observable.error<T>(t)
        }
        2 -> {
            val t = input as Throwable
            if (t is TimeoutException) {
                io.reactivex.rxjava3.core.Observable.error<T>(Exception(TIMEOUT_MSG))
            } else io.reactivex.rxjava3.core.Observable.error<T>(t)
        }
        else -> {
            val t = input as Throwable
            if (t is TimeoutException) {
                io.reactivex.rxjava3.core.Observable.error<T>(Exception(TIMEOUT_MSG))
            } else io.reactivex.rxjava3.core.Observable.error<T>(t)
        }
    }

    /**
     * The task's string form is logged whether it succeeded or failed; its result is not read.
     */
    override fun onComplete(task: Task<Any?>) { Log.d("Play Store Rating", task.toString()) }
}
