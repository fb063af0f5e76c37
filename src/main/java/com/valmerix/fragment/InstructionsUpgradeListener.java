/*
 * Handles a tap on the practice instructions sheet's top bar: it logs an analytics event, opens
 * the payment screen with the fragment's bundle id, category name, course id and a fixed source
 * label, then dismisses the sheet.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.PaymentBaseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class InstructionsUpgradeListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final PracticeTestClickListener listener;

    public InstructionsUpgradeListener(PracticeTestClickListener listener, BottomSheetDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // Every value is read from the fragment through the owning click listener at tap time, so
        // it reflects the fragment's fields then, not when the sheet was built.
        bundle.putInt("bundleId", listener.fragment.bundleId);
        TestFragment fragment = listener.fragment;
        bundle.putString("catName", fragment.catName);
        bundle.putString("courseId", fragment.courseId);
        bundle.putString("source", "Dynamic Test Screen");
        FirebaseAnalytics.getInstance(fragment.activity).logEvent("PrctRev_atmpt_instr_upgrd", null);
        Intent intent = new Intent(fragment.requireActivity(), PaymentBaseActivity.class);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
        // The sheet is dismissed only after the payment screen has been started.
        dialog.dismiss();
    }
}
