/*
 * Dialog button handler that closes the editor activity. It ignores which button was pressed, so
 * any button wired to it finishes the screen.
 */
package com.valmerix.activity;

import android.content.DialogInterface;

public final class FinishActivityListener implements DialogInterface.OnClickListener {
    public final EditorActivity activity;

    public FinishActivityListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        activity.finish();
    }
}
