/*
 * Confirm callback for the "Request Received" dialog; confirming triggers no further action.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class ForumRequestReceivedCallback implements MessageDialog.ConfirmCallback {
    @Override
    public final void onConfirm() {
    }
}
