package com.valmerix.fragment

import com.valmerix.commondialog.MessageDialog

/**
 * Confirm action for the error dialog shown when a report request returns a non-200 status.
 */
class ReportDialogCallback(private val responseCallback: ReportResponseCallback):
    MessageDialog.ConfirmCallback {

    // Reopens the report sheet through the question's report button
    override fun onConfirm() {
        // Clicking the row's report button again builds a fresh sheet, so the user can retry the
        // report.
        responseCallback.submitListener.reportListener.binding.tvReport.performClick()
    }
}
