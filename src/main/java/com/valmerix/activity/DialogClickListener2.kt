/*
 * Handles a dialog button click in one of two ways, chosen by type. Type 0 clicks the pay button
 * of the deprecated payment activity; any other type dismisses the edit-profile activity's
 * permission dialog.
 */
package com.valmerix.activity

import android.content.DialogInterface
import com.valmerix.ui.activities.EditProfileActivityKot

 class DialogClickListener2(private val target: Any, private val type: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface,  which: Int) {
        when (type) {
            0 -> {
                // The target must match the type: a target of the other class throws
                // ClassCastException here or in the else branch.
                val outer = (target as SubscriptionPaymentActivity_Depricated.InnerCallback).outer
                outer.binding.payButton.performClick()
                return
            }
            else -> {
                val outer = target as EditProfileActivityKot
                outer.permissionDialog?.dismiss()
            }
        }
    }
}
