/*
 * Dialog button listener whose behavior is fixed by the index given at construction, not by the
 * clicked button's which-argument: index 0 dismisses the dialog, and any other index ignores the
 * click.
 */
package com.valmerix.activity;

import android.content.DialogInterface;

public final class LevelDialogDismissListener implements DialogInterface.OnClickListener {
    public final int buttonIndex;

    public LevelDialogDismissListener(int buttonIndex) {
        this.buttonIndex = buttonIndex;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.buttonIndex) {
            case 0:
                {
                    int i2 = LevelActivity.defaultValue;
                    dialogInterface.dismiss();
                    return;
                }
            default:
                return;
        }
    }
}
