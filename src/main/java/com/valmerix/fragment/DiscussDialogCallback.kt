/*
 * Confirm callback for the discuss reply dialog; confirming runs no further action.
 */
package com.valmerix.fragment

import com.valmerix.commondialog.MessageDialog

class DiscussDialogCallback : MessageDialog.ConfirmCallback {

    override fun onConfirm() {
    }
}
