/*
 * A confirm callback with no action, passed where a message dialog needs nothing done on confirm.
 */
package com.valmerix.fragment;

import com.valmerix.commondialog.MessageDialog;

public final class DemandDismissCallback implements MessageDialog.ConfirmCallback {
    @Override public void onConfirm() {}
}
