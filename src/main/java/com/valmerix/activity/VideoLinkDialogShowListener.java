/*
 * Listener that runs when the video link dialog is shown and attaches VideoLinkClickListener to
 * its positive button.
 */
package com.valmerix.activity;

import android.content.DialogInterface;
import android.widget.EditText;

public final class VideoLinkDialogShowListener implements DialogInterface.OnShowListener {
    public final EditorActivity activity;
    public final EditText urlField;

    public VideoLinkDialogShowListener(EditorActivity activity, EditText urlField) {
        this.activity = activity;
        this.urlField = urlField;
    }

    @Override
    public void onShow(final DialogInterface dialog) {
        // The listener is set after the dialog is shown and replaces the button's default handler,
        // so the dialog stays open until the click handler dismisses it.
        activity.dialog.getButton(-1).setOnClickListener(new VideoLinkClickListener(this, dialog));
    }
}
