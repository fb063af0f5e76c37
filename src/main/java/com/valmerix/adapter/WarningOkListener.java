/*
 * Confirm callback with an empty body, so confirming triggers no action.
 */
package com.valmerix.adapter;

import com.valmerix.commondialog.MessageDialog;

public final class WarningOkListener implements MessageDialog.ConfirmCallback {
    @Override
    public final void onConfirm() {
    }
}
