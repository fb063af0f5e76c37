package com.valmerix.activity;

import android.content.DialogInterface;

/** A simple click listener that dismisses a dialog without performing any other action. */
public final class DismissClickListener5 implements DialogInterface.OnClickListener {
  @Override
  public void onClick(final DialogInterface dialogInterface, final int i) {
    dialogInterface.dismiss();
  }
}
