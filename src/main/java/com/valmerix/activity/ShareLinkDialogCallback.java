/*
 * Confirm callback for the share link error message, whose confirm action is left empty.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class ShareLinkDialogCallback implements MessageDialog.ConfirmCallback {
    public ShareLinkDialogCallback() {
    }

    @Override
    public final void onConfirm() {
    }
}
