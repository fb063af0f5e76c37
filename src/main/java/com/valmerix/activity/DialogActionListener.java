/*
 * Confirm callback for a MessageDialog that switches on the action id given at construction. Id 1
 * only reads EditProfileActivityKot.NO_REQUEST into a local and returns. Every other id returns at
 * once, so no case changes any state.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;
import com.valmerix.ui.activities.EditProfileActivityKot;

public final class DialogActionListener implements MessageDialog.ConfirmCallback {
    public final int actionId;

    public DialogActionListener(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final void onConfirm() {
        switch (this.actionId) {
            case 1:
                {
                    int i = EditProfileActivityKot.NO_REQUEST;
                    return;
                }
            default:
                return;
        }
    }
}
