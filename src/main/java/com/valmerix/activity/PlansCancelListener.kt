/*
 * When the dialog is cancelled and dismiss is true, clicks the fragment's action button
 * programmatically; otherwise cancelling does nothing.
 */
package com.valmerix.activity

import android.content.DialogInterface

class PlansCancelListener(val plansPurchaseFragment: PlansPurchaseFragment,
                          val dismiss: Boolean) :
    DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        val tempFrag = plansPurchaseFragment
        if (dismiss) {
            tempFrag.binding.actionButton.performClick()
        }
    }
}
