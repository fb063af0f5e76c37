package com.valmerix.activity

import android.util.Log
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.GraphRequestBatch
import com.facebook.appevents.iap.j
import com.facebook.d0
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.v0
import com.facebook.internal.w0
import io.reactivex.rxjava3.core.Observable
import java.io.File
import java.util.concurrent.TimeoutException
import kotlin.math.abs
import org.json.JSONException
import org.json.JSONObject

/**
 * type picks the behaviour: 2 registers the report features, 3 enables via enable(), any other
 * value sets up crash handling.
 */
class AppCallbackDispatcher(val type: Int): ViewPager.PageTransformer,
    io.reactivex.rxjava3.functions.Function<Any, Any?>,
    FeatureManager.Callback {
    override fun onCompleted(bool : Boolean) {
        when (type) {
            // Each feature callback only runs when its feature is reported enabled.
            2 -> if (bool && d0.b()) {
                FeatureManager.a(
                    AppCallbackDispatcher(4),
                    FeatureManager.Feature.CrashReport
                )
                FeatureManager.a(
                    ErrorReportCallbackDispatcher(3),
                    FeatureManager.Feature.ErrorReport
                )
                FeatureManager.a(
                    AnrReportCallbackDispatcher(5),
                    FeatureManager.Feature.AnrReport
                )
            }
            3 -> if (bool) enable()
            else -> if (bool) {
                // The lock lets only one thread install the handler; the existing default handler
                // is kept and wrapped, not replaced.
                synchronized(CrashHandler.b_4) {
                    if (d0.b()) {
                        CrashHandler.a.a()
                    }
                    if (CrashHandler.c != null) {
                        Log.w("com.facebook.internal.instrument.crashreport.c", "Already enabled!")
                    } else {
                        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
                        CrashHandler.c = CrashHandler(previousHandler)
                        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.c)
                    }
                }
                val shieldEnabled: Boolean = FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)
                if (shieldEnabled) {
                    _COROUTINE.a.e = true
                    if (d0.b() && !v0.x()) {
                        val directory: File? = androidx.compose.foundation.r.k()
                        val files: Array<File>
                        if (directory == null) {
                            files = emptyArray()
                        } else {
                            // A missing directory or a failed listing gives no files, so nothing
                            // is sent.
                            files = directory.listFiles(com.facebook.internal.instrument.d(0)) ?: emptyArray()
                        }
                        val requests = ArrayList<GraphRequest>()
                        for (file in files) {
                            val data = com.facebook.internal.instrument.b(file)
                            // Only reports for which b() holds are sent; the rest are skipped.
                            if (data.b()) {
                                val jsonObject = JSONObject()
                                try {
                                    jsonObject.put("crash_shield", data.toString())
                                    val graphPath = String.format("%s/instruments", com.facebook.m.b())
                                    requests.add(
                                        GraphRequest.newPostRequest(
                                            null,
                                            graphPath,
                                            jsonObject,
                                            com.facebook.internal.instrument.a(data)
                                        )
                                    )
                                } catch (e: JSONException) {
                                    // a report that cannot be serialized is skipped
                                }
                            }
                        }
                        // All reports go in one batch, and the batch is sent only when there is at
                        // least one.
                        if (requests.isNotEmpty()) {
                            val batch = GraphRequestBatch(requests)
                            w0.e(batch)
                            GraphRequestAsyncTask(batch).executeOnExecutor(com.facebook.FacebookSdk.getExecutor())
                        }
                    }
                    CrashShieldHandler.b_4 = true
                }
                val threadCheckEnabled: Boolean =
                    FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)
                if (threadCheckEnabled) {
                    com.facebook.internal.instrument.threadcheck.a.a
                }
            }
        }
    }

    override fun transformPage(page: View, position: Float) {
        // Scale is 1 for the centred page and 0.5 when one page away, for example position 0.5
        // gives 0.75.
        val scale = abs(abs(position) - 1.0f) / 2.0f + 0.5f
        page.scaleX = scale
        page.scaleY = scale
    }

    override fun apply(t: Any): Any? {
        val throwable = t as Throwable
        // Timeouts become a fixed message; other errors pass on as an error.
        return when (val throwable1 = throwable) {
            is TimeoutException -> io.reactivex.rxjava3.core.Observable.error(Exception("API request timed out"))
            else -> Observable.error<Any>(throwable1)
        }
    }

    private fun enable() {
        // Skipped when crash shield has marked this class, and any failure is handed to crash
        // shield instead of being thrown.
        if (!CrashShieldHandler.isObjectCrashing(j::class.java)) {
            try {
                j.b_4.set(true)
                j.a()
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(j::class.java, e)
            }
        }
    }
}
