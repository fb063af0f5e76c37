/*
 * Click listener that dismisses its dialog; all three branches of the key switch call dismiss().
 */
package com.valmerix.activity

import android.app.Dialog
import android.view.View

internal class DismissClickListener(
    private val dialog: Dialog
    , private val key : Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (key) {
            0 -> dialog.dismiss()
            1 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }


}
