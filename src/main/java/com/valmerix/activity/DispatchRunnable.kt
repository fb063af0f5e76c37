package com.valmerix.activity

import android.webkit.WebView
import com.valmerix.datamodels.PaymentDetails2
import com.facebook.FacebookButtonBase
import com.facebook.login.widget.LoginButton
import com.microsoft.clarity.models.ingest.WebViewMutationEvent
import java.util.ArrayList

/**
 * Runs one of several unrelated tasks picked by taskType; target and argument are cast to the
 * types each branch expects, so a mismatched pair throws ClassCastException when run.
 */
class DispatchRunnable(
    private val taskType: Int,
    private val target: Any?,
    private val argument: Any?
) : Runnable {

    override fun run() {
        when (taskType) {
            0 -> {
                val handler = target as TransactionDetailsResolver
                val paymentDetails = argument as PaymentDetails2

                RecommendedTestActivity.updatePurchaseState(handler.activity, paymentDetails.isPurchased, paymentDetails.isExpired)
            }
            1 -> {
                val handler = target as TransactionDetailsResolver3
                val paymentDetails = argument as PaymentDetails2

                handler.activity.updatePurchaseState(paymentDetails.isPurchased, paymentDetails.isExpired)
            }
            2 -> {
                val handler = target as com.facebook.appevents.iap.g
                val callback = argument as Runnable

                // Skips the call when crashshield reports the class as disabled, and reports any
                // Throwable to it instead of letting it propagate.
                if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(com.facebook.appevents.iap.g::class.java)) {
                    try {
                        // Passes a fresh ArrayList copy of handler.r rather than the field itself.
                        handler.d(ArrayList(handler.r), callback)
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(com.facebook.appevents.iap.g::class.java, e)
                    }
                }
            }
            3 -> {
                val appId = target as String
                val loginButton: FacebookButtonBase = argument as LoginButton

                // Settings are fetched on the thread running this task; only the button update is
                // posted to the UI thread.
                val appSettings = com.facebook.internal.w.f(appId, false)
                loginButton.activity.runOnUiThread(androidx.appcompat.app.f0(5, loginButton, appSettings))
            }
            4 -> {
                val view = target as com.microsoft.clarity.f.r
                val data = argument as WebViewMutationEvent

                view.i.f(data)
                view.b_4.d(data.data, com.microsoft.clarity.l.b.Playback)
            }
            else -> {
                val webview = target as WebView
                val evaluateJavascriptData = argument as com.microsoft.clarity.g.m

                webview.evaluateJavascript(evaluateJavascriptData.o, null)
            }
        }
    }
}
