/*
 * Runs when the video-link dialog is shown and sets EditorLinkClickListener as the click handler
 * of its positive button, passing along the link field. Setting the handler this late overrides
 * the button's usual auto-dismiss, so the dialog closes only when that listener dismisses it.
 */
package com.valmerix.activity;

import android.content.DialogInterface;
import android.widget.EditText;

public final class EditorLinkDialogListener implements DialogInterface.OnShowListener {
    public final EditorActivity activity;
    public final EditText linkText;

    public EditorLinkDialogListener(EditorActivity editorActivity, EditText editText) {
        this.activity = editorActivity;
        this.linkText = editText;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Positive button
        this.activity.dialog.getButton(-1).setOnClickListener(new EditorLinkClickListener(this, dialogInterface));
    }
}
