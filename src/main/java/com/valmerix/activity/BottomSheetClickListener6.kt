/*
 * Closes the bottom sheet when clicked: caseId 0 dismisses it, and any other caseId cancels it,
 * which also runs the dialog's cancel listener.
 */
package com.valmerix.activity

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class BottomSheetClickListener6(
    private val bottomSheetDialog: BottomSheetDialog,
    private val caseId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseId) {
            0 -> {
                bottomSheetDialog.dismiss()
            }
            else -> {
                bottomSheetDialog.cancel()
            }
        }
    }
}
