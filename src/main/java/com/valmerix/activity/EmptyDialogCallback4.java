/*
 * Confirm callback for MessageDialog that takes no action when the user confirms.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.MessageDialog;

public final class EmptyDialogCallback4 implements MessageDialog.ConfirmCallback
{
    public EmptyDialogCallback4()
    {
    }

    @Override
    public void onConfirm()
    {
    }
}
