/*
 * Confirm callback for a message dialog; onConfirm has an empty body.
 */
package com.valmerix.fragment

import com.valmerix.commondialog.MessageDialog

class QuizScoreFirstDialogListener : MessageDialog.ConfirmCallback {
    override fun onConfirm() {}
}
