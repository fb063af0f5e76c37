package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.databinding.ConstraintLayoutBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Turns the invite code typed into a bottom sheet into a payment screen launch, then closes the
 * sheet.
 */
public final class InviteCodeClickListener implements View.OnClickListener {
    public final HomeActivity homeActivity;
    public final ConstraintLayoutBinding binding;
    public final BottomSheetDialog dialog;

    public InviteCodeClickListener(HomeActivity homeActivity, ConstraintLayoutBinding binding, BottomSheetDialog dialog) {
        this.homeActivity = homeActivity;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // The category id and name come from the home activity's preferences and fall back to "0"
        // when missing, just as courseId is always "0".
        bundle.putString("catId", homeActivity.prefs.getString("catId", "0"));
        bundle.putString("catName", homeActivity.prefs.getString("catName", "0"));
        bundle.putString("courseId", "0");
        // The code is read at click time, so it holds whatever text the field contains when the
        // button is pressed.
        bundle.putString("inviteCode", binding.secondText.getText().toString());
        Intent intent = new Intent(homeActivity, PaymentBaseActivity.class);
        intent.putExtras(bundle);
        homeActivity.startActivity(intent);
        // The sheet is cancelled only after startActivity, so it stays open while the launch is
        // made.
        dialog.cancel();
    }
}
