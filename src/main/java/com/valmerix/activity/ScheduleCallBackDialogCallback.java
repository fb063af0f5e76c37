/*
 * Confirm callback for a message dialog that holds an integer callback type, which onConfirm
 * compares with 1 before returning.
 */
package com.valmerix.activity;

final public class ScheduleCallBackDialogCallback implements com.valmerix.commondialog.MessageDialog.ConfirmCallback {
    public final int callbackType;

    public ScheduleCallBackDialogCallback(int callbackType) {
        this.callbackType = callbackType;
    }

    @Override
    public void onConfirm() {
        if (callbackType != 1) return;
    }
}
