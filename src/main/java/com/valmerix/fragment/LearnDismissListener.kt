/*
 * Whenever a dialog is dismissed, by any means, asks the fragment to refresh its activation items.
 */
package com.valmerix.fragment

import android.content.DialogInterface

class LearnDismissListener(private val fragment: LearnFragmentNew) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.updateActivationItems()
    }
}
