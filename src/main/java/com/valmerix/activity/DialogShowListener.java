/*
 * A dialog show listener that does nothing when the dialog appears.
 */
package com.valmerix.activity;

import android.content.DialogInterface;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final void onShow(DialogInterface dialogInterface) {
    }
}
