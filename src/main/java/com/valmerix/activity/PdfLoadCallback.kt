package com.valmerix.activity

import android.util.Log
import androidx.core.content.ContextCompat
import com.valmerix.ColorResources
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.github.barteksc.pdfviewer.PDFView

/**
 * One class serves several single-method callback interfaces; host and payload are cast to a
 * different type in each override, so a mismatched pair fails with ClassCastException when that
 * override runs.
 */
class PdfLoadCallback(
    val host: Any?,
    val payload: Any?,
) : com.github.barteksc.pdfviewer.listener.d,
    com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection<Any?>,
    com.facebook.appevents.codeless.g.a,
    com.facebook.internal.o0.a {

    override fun a() {
        (host as ContentPageActivity_Depricated).let { activity ->
            val pDFView = payload as PDFView
            // Rating handling runs before the metadata reads, so it still happens if reading the
            // document meta throws.
            activity.handleRating(activity.contentData)
            pDFView.setBackgroundColor(ContextCompat.getColor(activity.activityContext, ColorResources.gray_light))
            val meta = pDFView.documentMeta
            // Document metadata is logged at error level, one field per line, only for
            // diagnostics.
            Log.e("ContentPageActivity_Depricated", "title = " + meta.a)
            Log.e("ContentPageActivity_Depricated", "author = " + meta.b)
            Log.e("ContentPageActivity_Depricated", "subject = " + meta.c)
            Log.e("ContentPageActivity_Depricated", "keywords = " + meta.d)
            Log.e("ContentPageActivity_Depricated", "creator = " + meta.e)
            Log.e("ContentPageActivity_Depricated", "producer = " + meta.f)
            Log.e("ContentPageActivity_Depricated", "creationDate = " + meta.g)
            StringBuilder("modDate = ").append(meta.h).append("ContentPageActivity_Depricated").toString()
        }
    }

    override fun b() {
        (host as com.facebook.internal.u?).let { uVar ->
            val applicationId = payload as String?
            if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.codeless.b::class.java)) {
                try {
                    var z = false
                    // A null host counts as disabled.
                    val z2 = uVar != null && uVar.j
                    if (!CrashShieldHandler.isObjectCrashing(com.facebook.d0::class.java)) {
                        try {
                            com.facebook.d0.a_4.d()
                            z = com.facebook.d0.h.a()
                        } catch (th: Throwable) {
                            CrashShieldHandler.handleThrowable(com.facebook.d0::class.java, th)
                        }
                    }
                    // Work is scheduled only when the host flag and the value from d0.h.a() are
                    // both true.
                    if (z2 && z) {
                        val codelessManager = com.facebook.appevents.codeless.b.a_4
                        if (!CrashShieldHandler.isObjectCrashing(codelessManager)) {
                            try {
                                // The static flag is set before the task is queued, so repeated
                                // calls queue it at most once per process.
                                if (!com.facebook.appevents.codeless.b.h) {
                                    com.facebook.appevents.codeless.b.h = true
                                    com.facebook.FacebookSdk.getExecutor().execute(androidx.activity.e(applicationId, 11))
                                }
                            } catch (th: Throwable) {
                                CrashShieldHandler.handleThrowable(codelessManager, th)
                            }
                        }
                    }
                } catch (th2: Throwable) {
                    CrashShieldHandler.handleThrowable(com.facebook.appevents.codeless.b::class.java, th2)
                }
            }
        }
    }

    override fun execute(): Any? {
        val job = host as com.google.android.datatransport.runtime.scheduling.jobscheduling.l
        val event = payload as com.google.android.datatransport.runtime.m
        // Returns whatever c.z produces for the event, unchanged.
        return job.c.z(event)
    }
}
