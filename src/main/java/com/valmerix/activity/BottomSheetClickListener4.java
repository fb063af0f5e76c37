/*
 * Handles a tap on one bottom-sheet option by passing that option's text to the subscription
 * payment activity and then dismissing the sheet.
 */
package com.valmerix.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetClickListener4 implements View.OnClickListener {
    public final SubscriptionPaymentBaseClass activity;
    public final String sheetText;
    public final BottomSheetDialog bottomSheet;

    public BottomSheetClickListener4(SubscriptionPaymentBaseClass activity, String sheetText, BottomSheetDialog bottomSheet) {
        this.activity = activity;
        this.sheetText = sheetText;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View v) {
        // The choice is reported before dismissal, so onOptionSelected runs while the sheet is
        // still showing.
        activity.onOptionSelected(sheetText);
        bottomSheet.dismiss();
    }
}
