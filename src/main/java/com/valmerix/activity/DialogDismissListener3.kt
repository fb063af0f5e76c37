/*
 * Closes a bottom sheet on click: every mode (0, 1 or any other) dismisses the same dialog, so the
 * mode only labels which screen's sheet the listener belongs to.
 */
package com.valmerix.activity

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogDismissListener3(
    val dialog: BottomSheetDialog,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Bottom sheet of DocViewerActivity
                dialog.dismiss()
            }

            1 -> {
                // Bottom sheet of LearnFragmentNew
                dialog.dismiss()
            }

            else -> {
                dialog.dismiss()
            }
        }
    }
}
