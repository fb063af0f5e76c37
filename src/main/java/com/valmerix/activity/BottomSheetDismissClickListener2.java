/*
 * Click listener that dismisses the bottom sheet dialog given at construction; it keeps no other
 * state and does nothing else on a click.
 */
package com.valmerix.activity;

import android.view.View;

public final class BottomSheetDismissClickListener2 implements View.OnClickListener
{
    public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;

    public BottomSheetDismissClickListener2(com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet)
    {
        this.bottomSheet = bottomSheet;
    }

    @Override
    public void onClick(View view)
    {
        bottomSheet.dismiss();
    }
}
