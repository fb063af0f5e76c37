/*
 * Confirm callback for a forum message dialog; confirming does nothing.
 */
package com.valmerix.activity

import com.valmerix.commondialog.MessageDialog

class ForumDialogCallback : MessageDialog.ConfirmCallback {
    override fun onConfirm() {}
}
