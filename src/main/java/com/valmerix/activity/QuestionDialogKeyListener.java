/*
 * Finishes the question activity when the back key is released over its dialog.
 */
package com.valmerix.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Closes the activity when back is released while the dialog is shown.
 */
public final class QuestionDialogKeyListener implements android.content.DialogInterface.OnKeyListener {
    public final QuestionActivity activity;

    public QuestionDialogKeyListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the release of back finishes the activity; the press returns false, so the dialog
        // still sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            activity.finish();
            // Returning true keeps the dialog from running its own back handling for the release.
            return true;
        }
        return false;
    }
}
