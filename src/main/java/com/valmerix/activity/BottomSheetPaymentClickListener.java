/*
 * Opens the payment screen from a bottom sheet. A click packs a course id of "0" and the primary
 * category's bundle id into extras, starts PaymentBaseActivity and then cancels the sheet.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valmerix.util.BundleUtils;

public final class BottomSheetPaymentClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public final HomeActivity activity;

    public BottomSheetPaymentClickListener(HomeActivity homeActivity, BottomSheetDialog dialog) {
        this.activity = homeActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = BundleUtils.bundleOf("courseId", "0");
        // The bundle id is kept as a string preference and parsed here. A missing key gives 0; a
        // non-numeric value throws NumberFormatException before the screen opens.
        bundle.putInt("bundleId", Integer.parseInt(this.activity.prefs.getString("bundleId_primary_cat", "0")));
        Intent intent = new Intent(this.activity, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
        this.dialog.cancel();
    }
}
