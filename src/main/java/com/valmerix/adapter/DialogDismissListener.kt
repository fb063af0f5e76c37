/*
 * Click handler that dismisses the dialog it was given, used as the cancel or close action for
 * dialogs and bottom sheets.
 */
package com.valmerix.adapter

import android.app.Dialog
import android.view.View

class DialogDismissListener(val dialog: Dialog) : View.OnClickListener {
    public override fun onClick(view: View) {
        dialog.dismiss()
    }
}
