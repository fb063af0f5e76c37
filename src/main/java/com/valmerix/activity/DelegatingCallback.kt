package com.valmerix.activity

import android.database.Cursor
import android.os.Bundle
import com.valmerix.ColorResources
import com.valmerix.DrawableResources
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import com.hbb20.CountryCodePicker
import org.jsoup.helper.Consumer
import org.jsoup.nodes.Node
import org.jsoup.select.NodeVisitor

/**
 * One adapter that implements several callback interfaces; each override casts delegate to the one
 * type that override expects, so a delegate of any other type throws ClassCastException on the
 * first call.
 */
class DelegatingCallback
/**
 * @param delegate Object to which method is delegated.
 */
    (@JvmField val delegate: Any) :
    CountryCodePicker.PhoneNumberValidityChangeListener,
    com.google.android.play.core.tasks.c<Any?>,
    com.google.android.datatransport.runtime.synchronization.a.a_2<Any?>,
    com.google.android.datatransport.runtime.scheduling.persistence.r.a<Any?, Any?>,
    AnalyticsEventLogger,
    NodeVisitor {
    // Reads each cursor row as column 0 = batch id (int) and column 1 = backend name, and passes
    // both with MAX_RETRIES_REACHED to the delegate. An empty cursor makes no calls, and the
    // result is always null.
    override fun apply(input: Any?): Any? {
        delegate as com.google.android.datatransport.runtime.scheduling.persistence.r
        val cursor = input as Cursor
        while (cursor.moveToNext()) {
            val batchId = cursor.getInt(0)
            val backendName = cursor.getString(1)
            delegate.f(batchId, com.google.android.datatransport.runtime.firebase.transport.c.a.MAX_RETRIES_REACHED, backendName)
        }
        return null
    }

    // Valid numbers get the blue button with white_black text, invalid ones the grey button with
    // white_only text. binding must be non-null here or the !! throws.
    override fun onValidityChanged(isValidNumber: Boolean) {
        delegate as PhoneInputActivity
        if (isValidNumber) {
            delegate.binding!!.primaryText.setTextColor(androidx.core.content.ContextCompat.getColor(delegate, ColorResources.white_black))
            delegate.binding!!.primaryText.setBackgroundResource(DrawableResources.btn_common_rounded_corner_blue_4)
        } else {
            delegate.binding!!.primaryText.setTextColor(androidx.core.content.ContextCompat.getColor(delegate, ColorResources.white_only))
            delegate.binding!!.primaryText.setBackgroundResource(DrawableResources.btn_common_rounded_corner_grey_4)
        }
    }

    // Always returns null; the result matters only as the call's completion.
    override fun execute(): Any? {
        delegate as com.google.android.datatransport.runtime.scheduling.jobscheduling.l
        (delegate.i).b()
        return null
    }

    // Visits each node on entry only; leaving a node goes to the default tail handling.
    override fun head(node: Node, depth: Int) {
        (delegate as Consumer<Node>).accept(node)
    }

    // The delegate must be a one-argument Kotlin function; its own result is discarded.
    override fun onSuccess(result: Any?) {
        (delegate as (Any?) -> Unit)(result)
    }

    override fun tail(node: Node, depth: Int) {
        org.jsoup.select.b.a(this, node, depth)
    }

    // Forwards the event name and bundle unchanged, including nulls.
    override fun logEvent(event: kotlin.String?, parameters: Bundle?) {
        AnalyticsDeferredProxy.b(delegate as AnalyticsDeferredProxy, event, parameters)
    }
}
