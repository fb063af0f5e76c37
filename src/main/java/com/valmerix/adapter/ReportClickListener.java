/*
 * Opens the report sheet for the question at position: it logs an analytics event, inflates the
 * report layout into a bottom sheet dialog and shows it. The submit view gets a
 * ReportSubmitClickListener, which later reads this listener's adapter and position. The cancel
 * view gets a CloseDialogClickListener holding the same dialog.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.valmerix.databinding.ReportQuizQuestionBinding;
import com.valmerix.datamodels.Question;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class ReportClickListener implements View.OnClickListener {
    public final QuizPagerAdapter adapter;
    public final int position;
    /**
     * Kept so ReportDialogOkCallback can click it again, through ReportSubmitClickListener.parent,
     * after a non-200 report response.
     */
    public final TextView reportView;

    public ReportClickListener(@NonNull QuizPagerAdapter adapter, int position, @NonNull TextView tv){
        this.adapter = adapter;
        this.position = position;
        this.reportView = tv;
    }

    @Override
    public void onClick(View view) {
        Question question = adapter.questions.get(position);
        Activity activity = adapter.activity;
        FirebaseAnalytics.getInstance(activity).logEvent("TestScr_report_click", null);

        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        ReportQuizQuestionBinding binding = ReportQuizQuestionBinding.inflate(LayoutInflater.from(activity));
        dialog.setContentView((NestedScrollView) binding.rootView);
        // Peek height is given in pixels; false applies it without animation.
        dialog.getBehavior().setPeekHeight(2000, false);
        dialog.show();

        // With showDifficultyLevel off, the "no solution" and "wrong answer" checkboxes are hidden
        // as GONE, so users cannot tick them.
        if (!adapter.showDifficultyLevel) {
            ((CheckBox) binding.cbNoSol).setVisibility(View.GONE);
            ((CheckBox) binding.cbWrongAns).setVisibility(View.GONE);
        }

        ReportSubmitClickListener submitListener = new ReportSubmitClickListener(this, binding, dialog);
        binding.tvExcellent.setOnClickListener(submitListener);

        CloseDialogClickListener dismissListener = new CloseDialogClickListener(dialog);
        binding.tvCancel.setOnClickListener(dismissListener);

        // This show only runs while the activity is neither finishing nor destroyed, and an
        // exception from it is printed, not thrown.
        try {
            if (!activity.isFinishing() && !activity.isDestroyed())
                dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
