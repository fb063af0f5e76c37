package com.valmerix.activity;

import android.content.DialogInterface;

/**
 * A dialog button listener that only dismisses its dialog.
 */
public final class DismissClickListener3 implements DialogInterface.OnClickListener {
    @Override public void onClick(DialogInterface d, int w) { d.dismiss(); }
}
