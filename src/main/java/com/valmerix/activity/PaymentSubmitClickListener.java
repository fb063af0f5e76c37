/*
 * Click handler for a bottom-sheet feedback form. It closes the sheet and submits the selected
 * rating with the trimmed comment text. It then resets the form to show the rating choices with
 * the comment hidden, and hides the keyboard.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.databinding.BottomPdfFeedbackDialogBinding;
import com.valmerix.util.CommonUtil;

public final class PaymentSubmitClickListener implements View.OnClickListener {
    public final ContentPageActivity_Depricated activity;
    public final BottomPdfFeedbackDialogBinding binding;

    public PaymentSubmitClickListener(ContentPageActivity_Depricated activity, BottomPdfFeedbackDialogBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        activity.bottomSheetDialog.dismiss();
        binding.llComment.setVisibility(View.GONE);
        binding.root.setVisibility(View.GONE);
        // The comment is trimmed, so input made only of whitespace is sent as an empty string.
        ContentPageActivity_Depricated.submitRating(activity, activity.selectedRating, binding.etComment.getText().toString().trim());
        binding.rgRating.setVisibility(View.VISIBLE);
        binding.llComment.setVisibility(View.GONE);
        CommonUtil.Companion.hideKeyboard(activity.activityContext, binding.root);
    }
}
