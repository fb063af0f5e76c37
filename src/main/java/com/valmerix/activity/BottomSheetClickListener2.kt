/*
 * Handles clicks on a bottom sheet. Key 0 only dismisses the sheet. Any other key also starts
 * HomeActivity from AppPopups.appContext with an OPEN_SAVED extra, then finishes that context.
 */
package com.valmerix.activity

import android.content.Intent
import android.view.View
import com.valmerix.util.AppPopups
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class BottomSheetClickListener2(private val bottomSheet: BottomSheetDialog, private val key : Int) : View.OnClickListener {

    override fun onClick(v: View?)  {
        when (key) {
            0 -> { bottomSheet.dismiss()
            }
            else -> {
                bottomSheet.dismiss()
                val intent = Intent(AppPopups.appContext, HomeActivity::class.java)
                // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity (onNewIntent) and drops
                // activities above it; NEW_TASK is set too.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                // The extra is always true here, so HomeActivity can tell this launch apart from
                // others.
                intent.putExtra("OPEN_SAVED", true)
                AppPopups.appContext.startActivity(intent)
                // The activity that started HomeActivity finishes right after the start call, so
                // it leaves the back stack.
                AppPopups.appContext.finish()
            }
        }
    }
}
