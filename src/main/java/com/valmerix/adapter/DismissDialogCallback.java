/*
 * Confirm callback whose onConfirm is empty, for dialogs where pressing OK needs no further
 * action.
 */
package com.valmerix.adapter;

import com.valmerix.commondialog.MessageDialog;

public final class DismissDialogCallback
        implements MessageDialog.ConfirmCallback{

    @Override
    public final void onConfirm()
    {
    }
}
