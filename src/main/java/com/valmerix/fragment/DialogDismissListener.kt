/*
 * Supplies a MessageDialog confirm callback whose onConfirm takes no action.
 */
package com.valmerix.fragment

import com.valmerix.commondialog.MessageDialog

class DialogDismissListener : MessageDialog.ConfirmCallback {
    override fun onConfirm() {

    }
}
