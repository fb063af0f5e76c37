/*
 * Dialog button listener that switches on kind. For kind 0 it treats target as a PaymentUtil,
 * dismisses the dialog, sets RESULT_CANCELED and finishes that PaymentUtil's activity. Other kinds
 * do nothing.
 */
package com.valmerix.util

import android.app.Activity
import android.content.DialogInterface

class GenericDialogClickListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            // A target that is not a PaymentUtil throws ClassCastException here.
            0 -> (target as PaymentUtil).let {
                dialog.dismiss()
                it.activity.setResult(Activity.RESULT_CANCELED)
                it.activity.finish()
            }
        }
    }
}
