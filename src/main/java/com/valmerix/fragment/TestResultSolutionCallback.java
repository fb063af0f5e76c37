/*
 * Reacts to the first item of the test result solution list. It logs an analytics event and shows
 * a dialog built from the incorrect-test layout. The dialog's two views get click dispatchers that
 * carry this callback and a numeric action code, and the dialog is kept in the fragment's
 * solutionDialog field. It is shown only while the activity is alive, and any exception while
 * showing or styling it is swallowed.
 */
package com.valmerix.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmerix.activity.DispatchClickListener;
import com.valmerix.activity.ViewClickDispatcher;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.IncorrectTestDialogBinding;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class TestResultSolutionCallback implements ItemClickListener {
    public final TestResultFragment fragment;

    public TestResultSolutionCallback(TestResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Only position 0 opens the dialog; other positions return at once.
        if (position != 0) {
            return;
        }
        TestResultFragment fragment = this.fragment;
        // Nothing happens while the fragment reports a dialog as already shown.
        if (fragment.isDialogShown) {
            return;
        }
        FirebaseAnalytics.getInstance(fragment.context).logEvent("TestResultScr_soln_T_prct_incrt", null);
        IncorrectTestDialogBinding binding = IncorrectTestDialogBinding.inflate(fragment.getLayoutInflater());

        binding.attemptTestView.setOnClickListener(new ViewClickDispatcher(this, 6));
        ((TextView) binding.viewSolutionsView).setOnClickListener(new DispatchClickListener(this, 5));

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.getActivity());
        LinearLayout linearLayout = binding.getLinearRoot();
        builder.setView(linearLayout);
        // The dialog is stored before the activity check below, so the fragment holds it even when
        // it is not shown.
        fragment.solutionDialog = builder.create();

        try {
            if (fragment.getActivity().isFinishing() || fragment.getActivity().isDestroyed()) {
                return;
            }
            fragment.solutionDialog.show();
            final Dialog dialog = fragment.solutionDialog;
            // The window is read after show, and styling is skipped if the dialog or its window is
            // null.
            if (dialog == null || dialog.getWindow() == null) {
                return;
            }
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            // A transparent background inset by 20 pixels on every side keeps the dialog's layout
            // clear of the window edges.
            InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 20);
            fragment.solutionDialog.getWindow().setBackgroundDrawable(insetDrawable);
        } catch (Exception ignored) {
        }
    }
}
