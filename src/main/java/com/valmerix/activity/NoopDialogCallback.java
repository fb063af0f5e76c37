/*
 * Confirm callback that ignores the confirm action, for dialogs needing no follow-up.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class NoopDialogCallback implements MessageDialog.ConfirmCallback {
    @Override
    public final void onConfirm() {
        // no-op
    }
}
