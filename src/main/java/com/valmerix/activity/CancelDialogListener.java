package com.valmerix.activity;

import android.view.View;

/**
 * Cancel button in the "already exists" dialog; it only closes the dialog.
 */
public final class CancelDialogListener implements View.OnClickListener {
    public final SaveForumPostResolver this$1;

    public CancelDialogListener(SaveForumPostResolver resolver) {
        this.this$1 = resolver;
    }

    @Override
    public final void onClick(View v) {
        // The dialog field is set before this listener can fire, since the listener is attached
        // while that dialog is built.
        this$1.this$0.dialog.dismiss();
    }
}
