package com.valmerix.activity

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.valmerix.commondialog.MessageDialog
import com.facebook.GraphRequest
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import java.io.File
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONException

/**
 * The mode picks which SDK startup branch d() runs; the other interface methods ignore it.
 */
class SdkStartupCallback(
    val mode: Int,
) : OnPageErrorListener, com.facebook.internal.r.a, SQLiteEventStore.Function<Any?, Any?>,
    MessageDialog.ConfirmCallback {

    override fun apply(obj: Any?): Any? {
        val sQLiteDatabase = obj as SQLiteDatabase
        // Lists the distinct transport contexts that still have at least one event, using an empty
        // argument array.
        return SQLiteEventStore.n(
            sQLiteDatabase.rawQuery(
                "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                arrayOf<String>()
            ),
            CompositeCallbackHandler(5)
        ) as List<*>
    }

    override fun onPageError(i: Int, th: Throwable?) {
        ContentPageActivity_Depricated.VERBOSE_FLAG
        Log.e("ContentPageActivity_Depricated", "Cannot load page $i")
    }

    /**
     * Every branch runs only when z2 is true; false does nothing.
     */
    override fun d(z2: Boolean) {
        when (mode) {
            1 -> {
                if (z2) {
                    // The crash shield catches any throwable and routes it to the handler.
                    if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.o::class.java)) {
                        try {
                            val callback = com.facebook.appevents.n()
                            com.facebook.internal.w.f.add(callback)
                            com.facebook.internal.w.c()
                        } catch (th: Throwable) {
                            CrashShieldHandler.handleThrowable(com.facebook.appevents.o::class.java, th)
                        }
                    }
                }
            }

            2 -> {
                if (z2) {
                    val tag = com.facebook.appevents.cloudbridge.d.b
                    try {
                        val callback = com.facebook.appevents.cloudbridge.c()
                        // Builds a GET request for the cloudbridge settings; the path suffix comes
                        // from m.b().
                        val cloudBridgeSettingsRequest = GraphRequest(
                            null,
                            "/cloudbridge_settings" + com.facebook.m.b(),
                            null,
                            com.facebook.HttpMethod.GET,
                            callback
                        )
                        com.facebook.internal.k0.a.b(
                            com.facebook.LoggingBehavior.APP_EVENTS,
                            tag as String,
                            " \n\nCreating Graph Request: \n=============\n%s\n\n ",
                            cloudBridgeSettingsRequest
                        )
                        // Only a JSONException is caught and logged; other exceptions propagate.
                        cloudBridgeSettingsRequest.d()
                    } catch (e: JSONException) {
                        com.facebook.internal.k0.a.b(
                            com.facebook.LoggingBehavior.APP_EVENTS,
                            tag as String,
                            " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                            androidx.compose.foundation.interaction.g.z(e)
                        )
                    }
                }
            }

            else -> {
                if (z2) {
                    // Error reports are sent only when d0.b() is true and v0.x() is false.
                    if (com.facebook.d0.b() && !com.facebook.internal.v0.x()) {
                        val reportDir: File? = androidx.compose.foundation.r.k()
                        // A missing report directory is treated as having no files.
                        val files: Array<File> = if (reportDir == null) {
                            arrayOf()
                        } else {
                            reportDir.listFiles(com.facebook.internal.instrument.errorreport.c())
                        }
                        val list = ArrayList<com.facebook.internal.instrument.errorreport.a>()
                        for (file in files) {
                            val report = com.facebook.internal.instrument.errorreport.a(file)
                            // Only reports with both fields present are sent
                            if (report.b != null && report.c != null) {
                                list.add(report)
                            }
                        }
                        // Sorting happens before the cap below, so the order decides which reports
                        // are kept.
                        list.sortWith(androidx.compose.ui.text.android.j(1))
                        val array = JSONArray()
                        var i = 0
                        // At most 1000 reports are put into the array; for example, 1500 valid
                        // reports send only the first 1000.
                        while (i < list.size && i < 1000) {
                            array.put(list[i])
                            i++
                        }
                        androidx.compose.foundation.r.x(
                            "error_reports",
                            array,
                            com.facebook.internal.instrument.errorreport.b(list)
                        )
                    }
                }
            }
        }
    }

    /**
     * Confirmation needs no follow-up action.
     */
    override fun onConfirm() {}
}
