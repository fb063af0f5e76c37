/*
 * Closes the NewCompProfileActivity when the user confirms a MessageDialog.
 */
package com.valmerix.ui.activities

import com.valmerix.commondialog.MessageDialog

class FinishActivityListener(val activity: NewCompProfileActivity) : MessageDialog.ConfirmCallback {
    override fun onConfirm() {
        activity.finish()
    }
}
