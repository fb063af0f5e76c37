/*
 * On dialog dismissal it records demo_report = true in the private show_demo preferences, then
 * passes the activity, message and isDoubt flag to CommonUtil.onDemoReportClosed.
 */
package com.valmerix.util

import android.content.Context
import android.app.Activity
import android.content.DialogInterface

class DemoReportDismissListener(
    private val activity: Activity,
    private val message: String,
    private val isDoubt: Boolean,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // apply updates the in-memory preferences at once, so the flag is already set when the
        // follow-up runs.
        activity.getSharedPreferences("show_demo", Context.MODE_PRIVATE).edit().putBoolean("demo_report", true).apply()
        CommonUtil.onDemoReportClosed(activity, message, isDoubt)
    }
}
