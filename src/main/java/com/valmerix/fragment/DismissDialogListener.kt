/*
 * Dialog button listener that only dismisses the dialog it belongs to.
 */
package com.valmerix.fragment

import android.content.DialogInterface

class DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }
}
