/*
 * Message dialog confirm callback that does nothing on confirm.
 */
package com.valmerix.fragment

import com.valmerix.commondialog.MessageDialog

class NoOpDialogListener : MessageDialog.ConfirmCallback {
    override fun onConfirm() {}
}
