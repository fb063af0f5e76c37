/*
 * Dialog button handler that dismisses the editor activity's writeUpDialog, if one is set,
 * whichever button was pressed.
 */
package com.valmerix.activity;

import android.content.DialogInterface;

public final class DialogDismissClickListener2 implements DialogInterface.OnClickListener {

    public final EditorActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(activity.writeUpDialog != null)
            activity.writeUpDialog.dismiss();
    }

    public DialogDismissClickListener2(EditorActivity editorActivity) {
        activity = editorActivity;
    }
}
