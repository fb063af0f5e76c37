package com.valmerix.util

import android.content.DialogInterface

class GenericDialogClickListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> (target as PaymentUtil).let {
                dialog.dismiss()
                it.activity.setResult(0)
                it.activity.finish()
            }
        }
    }
}
