/*
 * Handles clicks inside a BottomSheetDialog: kinds 0, 1 and every unmatched value dismiss the
 * sheet at once, while kind 2 hands the sheet and the clicked view to AnalysisFragNewKot.
 */
package com.valmerix.activity

import android.view.View
import com.valmerix.ui.AnalysisFragNewKot
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetClickListener3(val target: BottomSheetDialog, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                target.dismiss()
            }
            1 -> {
                target.dismiss()
            }
            2 -> {
                AnalysisFragNewKot.showLevelPopupNewDismiss(target, v)
            }
            else -> {
                target.dismiss()
            }
        }
    }
}
