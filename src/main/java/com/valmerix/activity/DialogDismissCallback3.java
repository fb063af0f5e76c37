/*
 * Confirm callback for a message dialog that branches on the index given at construction. Each
 * branch only reads a static field of another activity class and then returns.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class DialogDismissCallback3 implements MessageDialog.ConfirmCallback {
    public final int index;

    public DialogDismissCallback3(int i) {
        this.index = i;
    }

    @Override
    public void onConfirm() {
        switch (index) {
            case 0:
                int i = ContentPageActivity_Depricated.VERBOSE_FLAG;
                return;
            case 1:
                int i2 = PhoneInputActivity.defaultCode;
                return;
            default:
                return;
        }
    }
}
