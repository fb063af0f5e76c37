/*
 * Confirm callback for the follow warning dialog; confirming does nothing.
 */
package com.valmerix.adapter;

import com.valmerix.commondialog.MessageDialog;

public final class FollowWarningDismissListener implements MessageDialog.ConfirmCallback {
    @Override
    public final void onConfirm() {
    }
}
