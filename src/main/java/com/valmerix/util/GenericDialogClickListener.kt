package com.valmerix.util

import android.content.DialogInterface
import com.payu.custombrowser.Bank

class GenericDialogClickListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> (target as PaymentUtil).let {
                dialog.dismiss()
                it.activity.setResult(0)
                it.activity.finish()
            }
            else -> Bank.a0(target as Bank, dialog, which)
        }
    }
}
