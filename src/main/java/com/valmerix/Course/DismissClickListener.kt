/*
 * Closes a bottom sheet on click, with kind choosing how. Kind 0 cancels, so any cancel listener
 * on the sheet runs before it is dismissed. Kind 3 dismisses only while AppPopups.appContext is
 * neither destroyed nor finishing. Every other kind dismisses directly.
 */
package com.valmerix.Course

import android.view.View
import com.valmerix.util.AppPopups
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissClickListener(val sheet: BottomSheetDialog, val kind: Int) :
    View.OnClickListener {

    override fun onClick(it: View?) {
        when (kind) {
            0 -> {
                sheet.cancel()
            }
            1 -> {
                sheet.dismiss()
            }
            2->{
                sheet.dismiss()
            }
            3->{
                AppPopups.appContext.let {
                    // When that activity is being torn down, the click leaves the sheet alone.
                    if (!it.isDestroyed && !it.isFinishing)
                        sheet.dismiss()
                }
            }
            else -> {
                sheet.dismiss()
            }
        }
    }

}
