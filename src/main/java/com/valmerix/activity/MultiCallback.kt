/*
 * Acts both as an RxJava mapping function and as a completion listener for a Play review request.
 * In apply, kinds 0 to 2 each turn a throwable into an error Observable. A TimeoutException is
 * replaced by a plain Exception with a timeout message, and any other throwable passes through
 * unchanged. Any other kind reads a Cursor and reports whether it has rows.
 */
package com.valmerix.activity

import android.database.Cursor
import com.google.android.play.core.review.ReviewInfo
import java.util.concurrent.TimeoutException

/**
 * One object implements several callback interfaces; kind picks the behaviour where they overlap.
 * T stays unbound so that Java's raw `new MultiCallback(1)` fits onErrorResumeNext.
 */
class MultiCallback<T>(private val kind: Int) : io.reactivex.rxjava3.functions.Function<Any, Any>, com.google.android.play.core.tasks.OnCompleteListener<ReviewInfo> {
    override fun apply(o: Any): Any {
        when (kind) {
            0 -> {
                val throwable = o as Throwable
                // Returning an error Observable rather than throwing lets the stream end with the
                // mapped error.
                return if (throwable is TimeoutException) io.reactivex.rxjava3.core.Observable.error<Any>(Exception("API request timed out")) else io.reactivex.rxjava3.core.Observable.error<Any>(throwable)
            }
            1 -> {
                val throwable2 = o as Throwable
                return if (throwable2 is TimeoutException) io.reactivex.rxjava3.core.Observable.error<Any>(Exception("API request timed out")) else io.reactivex.rxjava3.core.Observable.error<Any>(throwable2)
            }
            2 -> {
                val throwable3 = o as Throwable
                return if (throwable3 is TimeoutException) io.reactivex.rxjava3.core.Observable.error<Any>(Exception("API request timed out")) else io.reactivex.rxjava3.core.Observable.error<Any>(throwable3)
            }
            else -> {
                val cursor = o as Cursor
                // An empty cursor gives false, and the cursor is not closed here.
                return java.lang.Boolean.valueOf(cursor.count > 0)
            }
        }
    }

    override fun onComplete(task: com.google.android.play.core.tasks.Task<ReviewInfo>) {
        // The ReviewInfo is read only when the task succeeded; a failed task is ignored.
        if (task.isSuccessful) {
            val reviewInfo = task.result
        }
    }
}
