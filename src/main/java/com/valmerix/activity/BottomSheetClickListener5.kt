/*
 * Closes a bottom sheet dialog when a view is clicked, and picks between cancelling and dismissing
 * it by the mode fixed at construction.
 */
package com.valmerix.activity

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetClickListener5(
    private val bottomSheet: BottomSheetDialog,
    private val mode: Int
) : View.OnClickListener {

    /**
     * Mode 0 cancels the sheet. Every other mode only dismisses it.
     */
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // cancel() also fires the dialog's cancel listener before it closes.
                bottomSheet.cancel()
            }
            1 -> {
                bottomSheet.dismiss()
            }
            else -> {
                bottomSheet.dismiss()
            }
        }
    }

}
