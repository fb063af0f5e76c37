/*
 * Dismisses the given Dialog on click; every kind value, 0 or otherwise, takes the same path.
 */
package com.valmerix.activity

import android.app.Dialog
import android.view.View

class DialogDismissClickListener(val target: Dialog, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                target.dismiss()
            }
            else -> {
                target.dismiss()
            }
        }
    }
}
