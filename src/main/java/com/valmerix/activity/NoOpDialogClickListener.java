/*
 * Dialog button listener that ignores every click it is given.
 */
package com.valmerix.activity;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
