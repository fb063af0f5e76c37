/*
 * Shows the dynamic-test instructions in a dialog when a view is clicked. It logs an analytics
 * event and inflates DialogTestDemoBinding. It puts a title and a detail message into two of the
 * binding's views and makes a third view dismiss the dialog through DismissDialogListener. The
 * dialog appears only while the activity is still alive, and its window then gets a transparent
 * background inset by 20 pixels.
 */
package com.valmerix.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmerix.StringResources;
import com.valmerix.databinding.DialogTestDemoBinding;

public final class DynamicTestInstructionClickListener implements View.OnClickListener {
    public final DynamicPopularTestActivity activity;

    public DynamicTestInstructionClickListener(DynamicPopularTestActivity activity){this.activity = activity;}

    @Override
    public final void onClick(View v) {
        activity.firebaseAnalytics.logEvent("DynamicTest_instruction_btn_click",null);
        String message = activity.getString(StringResources.dynamic_test_details);
        String title = activity.getString(StringResources.valmerix_dynamic_tests);
        DialogTestDemoBinding binding = DialogTestDemoBinding.inflate(activity.getLayoutInflater());
        // create() builds the dialog without showing it, so the texts and the dismiss listener are
        // in place before it appears.
        AlertDialog alertDialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).create();
        ((TextView) binding.viewPagerA).setText(title);
        ((TextView) binding.button_pay_now).setText(message);
        ((TextView) binding.tvVPALabel).setOnClickListener(new DismissDialogListener(alertDialog));
        try {
            // Android refuses to show a dialog for a finishing or destroyed activity. This check
            // skips that case, and the surrounding catch drops any exception silently.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                alertDialog.show();
                if (alertDialog.getWindow() != null) {
                    ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
                    // The inset pads every side of the transparent fill by 20 pixels, so the
                    // dialog content keeps that margin from the window edges.
                    InsetDrawable inset = new InsetDrawable(back, 20);
                    alertDialog.getWindow().setBackgroundDrawable(inset);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
