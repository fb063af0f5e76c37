package com.valmerix.fragment

import android.animation.ValueAnimator
import android.content.Context
import android.database.Cursor
import android.util.Log
import android.view.View
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent
import java.util.concurrent.TimeoutException

// Shared implementation of several small callbacks; kind selects the behaviour of apply
class ErrorFallbackFunction(val kind: Int) : 
    io.reactivex.rxjava3.functions.Function<Any, Any?>, 
    OnCompleteListener<Any?>, 
    com.facebook.internal.r.a,
    com.google.android.datatransport.runtime.scheduling.persistence.r.a<Any, Any?>,
    com.google.android.material.internal.h.a,
    LibraryVersionComponent.VersionExtractor<Any> {
    private companion object { const val TIMEOUT_MSG = "API request timed out" }

    /**
     * Kinds 0 to 3 are identical. A TimeoutException is mapped using TIMEOUT_MSG, and any other
     * throwable is passed unchanged to n.error.
     */
    override fun apply(input: Any): Any? = when (kind) {
        0 -> {
            val t = input as Throwable
            if (t is TimeoutException) {
                io.reactivex.rxjava3.core.Observable.error(Exception(TIMEOUT_MSG))
            } else io.reactivex.rxjava3.core.Observable.error(t)
        }
        1 -> {
            val t = input as Throwable
            if (t is TimeoutException) {
                io.reactivex.rxjava3.core.Observable.error(Exception(TIMEOUT_MSG))
            } else io.reactivex.rxjava3.core.Observable.error(t)
        }
        2 -> {
            val t = input as Throwable
            if (t is TimeoutException) {
                io.reactivex.rxjava3.core.Observable.error(Exception(TIMEOUT_MSG))
            } else io.reactivex.rxjava3.core.Observable.error(t)
        }
        3 -> {
            val t = input as Throwable
            if (t is TimeoutException) {
                io.reactivex.rxjava3.core.Observable.error(Exception(TIMEOUT_MSG))
            } else io.reactivex.rxjava3.core.Observable.error(t)
        }
        else -> {
            // Any other kind reads the first column of the next row as a Long, or returns null
            // once no rows remain. The cursor is advanced here but not closed.
            val cursor = input as Cursor
            if (!cursor.moveToNext()) null else cursor.getLong(0)
        }
    }

    /**
     * Only logs the completed task; the result is not inspected.
     */
    override fun onComplete(task: Task<Any?>) { Log.d("Play Store Rating", task.toString()) }

    override fun d(z: Boolean) {
        // Nothing happens for false.
        if (!z) return
        // A Throwable from the call is handed to crashshield a.a instead of propagating.
        if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(com.facebook.appevents.restrictivedatafilter.a::class.java)) {
            try { com.facebook.appevents.restrictivedatafilter.a.b = true; com.facebook.appevents.restrictivedatafilter.a.b() }
            catch (th: Throwable) { com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(com.facebook.appevents.restrictivedatafilter.a::class.java, th) }
        }
    }

    override fun c(valueAnimator: ValueAnimator, view: View) {
        // The animated value must be a Float and is applied directly as the vertical translation.
        view.setTranslationY((valueAnimator.animatedValue as Float).toFloat())
    }

    /**
     * obj must be a Context, or the cast throws.
     */
    override fun extract(obj: Any): String = FirebaseCommonRegistrar.a(obj as Context)
}
