/*
 * Submits the feedback dialog: sends the trimmed comment with the fragment's current rating, then
 * dismisses the bottom sheet.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.databinding.DialogFeedbackBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SaveTextClickListener implements View.OnClickListener {
    public final DialogFeedbackBinding binding;
    public final BottomSheetDialog dialog;
    public final CourseSubFragment fragment;

    public SaveTextClickListener(CourseSubFragment courseSubFragment, DialogFeedbackBinding dialogFeedbackBinding, BottomSheetDialog dialog) {
        this.fragment = courseSubFragment;
        this.binding = dialogFeedbackBinding;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CourseSubFragment courseSubFragment = this.fragment;
        float rating = courseSubFragment.rating;
        courseSubFragment.submitFeedback(this.binding.commentInput.getText().toString().trim(), rating);
        // dismiss() runs only while the activity is neither destroyed nor finishing. Otherwise the
        // sheet is left as is after submitting.
        if (!courseSubFragment.activity.isDestroyed() && !courseSubFragment.activity.isFinishing()) {
            this.dialog.dismiss();
        }
    }
}
