/*
 * Confirm callback for the forum demand message dialog; confirming triggers no further action.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class ForumDemandOkCallback implements MessageDialog.ConfirmCallback {
    @Override
    public final void onConfirm() {}
}
