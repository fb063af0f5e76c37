package com.valmerix.util

import android.app.Activity
import com.valmerix.commondialog.TwoButtonDialog

class ConfirmDialogListener(
    private val activity: Activity,
    private val title: String,
    private val message: String
) : TwoButtonDialog.TwoButtonCallback {
    /**
     * Only the labelled button (onNegative) runs the confirm action; the other is a no-op.
     */
    override fun onPositive() {}

    override fun onNegative() {
        CommonUtil.performConfirmAction(activity, title, message)
    }
}
