/*
 * Makes the back key in the plans purchase bottom sheet work in two steps. If the empty-state view
 * is hidden, back hides the list, shows the empty state and resets the message. Once the empty
 * state is visible, back dismisses the sheet.
 */
package com.valmerix.activity

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

 class BottomSheetKeyListener2(private val fragment: PlansPurchaseFragment, private val bottomSheetDialog: BottomSheetDialog) : DialogInterface.OnKeyListener {



    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        // Only ACTION_UP is acted on, so the ACTION_DOWN of the same press falls through to return
        // false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            if (fragment.emptyStateView!!.visibility!=View.VISIBLE) {
                fragment.recyclerView!!.visibility=View.GONE
                fragment.emptyStateView!!.visibility=View.VISIBLE
                fragment.messageView!!.setText("Practice & Revise")
                return true
            }
        }
        // The first branch returns, so this branch only sees a visible empty state that was
        // already visible before this press; one press never both restores and dismisses.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP)
            if (fragment.emptyStateView!!.visibility==View.VISIBLE) {
                 bottomSheetDialog.dismiss()
                return true

        }
        return false
    }

}
