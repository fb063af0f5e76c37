package com.valmerix.activity

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetClickListener5(
    private val bottomSheet: BottomSheetDialog,
    private val mode: Int
) : View.OnClickListener {

    /**
     * Mode 0 hands the sheet and the tapped view to ContentDisplayActivity. Every other mode only
     * dismisses the sheet.
     */
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // The view must be non-null here, or the !! throws.
                ContentDisplayActivity.dispatchShowReminder26(bottomSheet, view!!)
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
