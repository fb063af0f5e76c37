package com.valmerix.activity

import android.database.Cursor
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.firebase.messaging.FcmBroadcastProcessor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * One object implements several callback interfaces; kind picks the behaviour where they overlap.
 */
class MultiCallback(private val kind: Int) : io.reactivex.rxjava3.functions.Function<Any, Any>, com.google.android.play.core.tasks.OnCompleteListener<ReviewInfo>, com.facebook.internal.r.a, com.google.android.datatransport.runtime.scheduling.persistence.r.a<Any, Any>, Continuation<Any, Any> {
    override fun apply(o: Any): Any {
        when (kind) {
            0 -> {
                val throwable = o as Throwable
                // A timeout is replaced by a fixed "API request timed out" value, and any other
                // error is passed on as an error.
                return if (throwable is TimeoutException) io.reactivex.rxjava3.core.Observable.error(Exception("API request timed out")) else io.reactivex.rxjava3.core.Observable.error(throwable)
            }
            1 -> {
                val throwable2 = o as Throwable
                return if (throwable2 is TimeoutException) io.reactivex.rxjava3.core.Observable.error(Exception("API request timed out")) else io.reactivex.rxjava3.core.Observable.error(throwable2)
            }
            2 -> {
                val throwable3 = o as Throwable
                return if (throwable3 is TimeoutException) io.reactivex.rxjava3.core.Observable.error(Exception("API request timed out")) else io.reactivex.rxjava3.core.Observable.error(throwable3)
            }
            else -> {
                val cursor = o as Cursor
                // True when the query returned at least one row.
                return java.lang.Boolean.valueOf(cursor.count > 0)
            }
        }
    }

    override fun onComplete(task: com.google.android.play.core.tasks.Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val reviewInfo = task.result
        }
    }

    override fun d(enabled: Boolean) {
        when (kind) {
            4 -> {
                if (enabled) {
                    // Only a true value sets the flag; false leaves it as it was.
                    com.facebook.m.n = true
                }
            }
            else -> {
                if (enabled) {
                    val atomicBoolean = com.facebook.internal.instrument.anrreport.c.a_4
                    val handlerClass = com.facebook.internal.instrument.anrreport.c::class.java
                    // The lock plus getAndSet make sure that, even with concurrent calls, the ANR
                    // checks start only once.
                    synchronized(handlerClass) {
                        if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(handlerClass)) {
                            try {
                                // Start the ANR checks only once
                                if (!atomicBoolean.getAndSet(true)) {
                                    if (com.facebook.d0.b()) {
                                        com.facebook.internal.instrument.anrreport.c.a()
                                    }
                                    if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(com.facebook.internal.instrument.anrreport.a::class.java)) {
                                        try {
                                            // The check runs every 500 ms with no initial delay.
                                            com.facebook.internal.instrument.anrreport.a.b.scheduleAtFixedRate(com.facebook.internal.instrument.anrreport.a.d, 0, 500.toLong(), TimeUnit.MILLISECONDS)
                                        } catch (e: Throwable) {
                                            com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(com.facebook.internal.instrument.anrreport.a::class.java, e)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(handlerClass, e)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun then(task: Task<Any>): Any {
        return FcmBroadcastProcessor.d(task)
    }
}
