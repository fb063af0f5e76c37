/*
 * Closes an AlertDialog on click and, when a Callback2 is present, reports result code 2 together
 * with the data given at construction.
 */
package branotia;

import android.app.AlertDialog;
import android.view.View;

import java.io.Serializable;

public final class DialogCancelListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Object data;
    public final Callback2 listener;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Dismissal comes first, so the dialog closes even when no listener was supplied.
        this.dialog.dismiss();
        if (this.listener != null) {
            this.listener.onResult(2, this.data);
        }
    }

    public DialogCancelListener(AlertDialog alertDialog, Callback2 listener, Serializable data) {
        this.dialog = alertDialog;
        this.listener = listener;
        this.data = data;
    }
}
