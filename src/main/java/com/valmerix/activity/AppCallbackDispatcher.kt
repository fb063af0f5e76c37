/*
 * Combines three unrelated callbacks in one class: a feature-check result handler that turns on
 * Facebook SDK instrumentation and purchase auto-logging, a ViewPager page transformer, and an
 * RxJava error-mapping function. Only onCompleted reads type; transformPage and apply behave the
 * same for every instance.
 */
package com.valmerix.activity

import android.util.Log
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.facebook.FacebookSdk
import com.facebook.appevents.iap.InAppPurchaseManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportHandler
import com.facebook.internal.instrument.threadcheck.ThreadCheckHandler
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeoutException
import kotlin.math.abs

class AppCallbackDispatcher<T : Any>(val type: Int): ViewPager.PageTransformer,
    io.reactivex.rxjava3.functions.Function<Throwable, Observable<T>>,
    FeatureManager.Callback {
    override fun onCompleted(bool : Boolean) {
        when (type) {
            // Code 2 acts only when the check passed and automatic app-event logging is on; each
            // of the three report features is then answered by its own callback.
            2 -> if (bool && FacebookSdk.getAutoLogAppEventsEnabled()) {
                // A new dispatcher with code 4 falls into the else branch, so a positive
                // CrashReport answer enables crash handling, crash shield and thread checks.
                FeatureManager.checkFeature(
                    FeatureManager.Feature.CrashReport,
                    AppCallbackDispatcher<Any>(4)
                )
                FeatureManager.checkFeature(FeatureManager.Feature.ErrorReport, object : FeatureManager.Callback {
                    override fun onCompleted(enabled: Boolean) {
                        if (enabled) ErrorReportHandler.enable()
                    }
                })
                FeatureManager.checkFeature(FeatureManager.Feature.AnrReport, object : FeatureManager.Callback {
                    override fun onCompleted(enabled: Boolean) {
                        if (enabled) ANRHandler.enable()
                    }
                })
            }
            3 -> if (bool) enable()
            else -> if (bool) {
                // The existing default handler is kept and wrapped, not replaced.
                CrashHandler.enable()
                val shieldEnabled: Boolean = FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)
                if (shieldEnabled) {
                    // Saved crash shield reports are sent in one batch when there is at least one.
                    ExceptionAnalyzer.enable()
                    CrashShieldHandler.enable()
                }
                val threadCheckEnabled: Boolean =
                    FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)
                if (threadCheckEnabled) {
                    ThreadCheckHandler.enable()
                }
            }
        }
    }

    override fun transformPage(page: View, position: Float) {
        // Scale is 1.0 at position 0 and falls linearly to 0.5 at ±1, e.g. 0.75 at 0.5; beyond ±1
        // it grows again, reaching 1.0 at ±2.
        val scale = abs(abs(position) - 1.0f) / 2.0f + 0.5f
        page.scaleX = scale
        page.scaleY = scale
    }

    /**
     * A TimeoutException is replaced by a plain Exception with a fixed message, dropping the
     * original; any other throwable is re-emitted unchanged.
     */
    override fun apply(t: Throwable): Observable<T> {
        val throwable = t as Throwable
        return when (val throwable1 = throwable) {
            is TimeoutException -> io.reactivex.rxjava3.core.Observable.error(Exception("API request timed out"))
            else -> Observable.error(throwable1)
        }
    }

    private fun enable() {
        // Skipped once crash shield has flagged InAppPurchaseManager; throwables go to crash
        // shield instead of the caller.
        if (!CrashShieldHandler.isObjectCrashing(InAppPurchaseManager::class.java)) {
            try {
                InAppPurchaseManager.enableAutoLogging()
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, InAppPurchaseManager::class.java)
            }
        }
    }
}
