/*
 * Toggles option D of a practice question and keeps the answer model and the option views in step.
 * When checked is true, the other options are cleared first so that D can become the only choice.
 * Selecting D then also triggers the check button.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.databinding.DialogAttemptTestBinding;
import com.valmerix.datamodels.Question;

public final class PracticeOptionClickListener implements View.OnClickListener {

    public final ContentPageActivity_Depricated activity;
    public final boolean checked;
    public final Question answer;
    public final DialogAttemptTestBinding binding;
    public final int unselectedBackground;

    public PracticeOptionClickListener(ContentPageActivity_Depricated activity, boolean checked, Question answer, DialogAttemptTestBinding binding, int unselectedBackground) {
        this.activity = activity;
        this.checked = checked;
        this.answer = answer;
        this.binding = binding;
        this.unselectedBackground = unselectedBackground;
    }

    @Override
    public final void onClick(View view) {
        activity.firebaseAnalytics.logEvent("VidScr_practice_ans_options_click", null);
        // Clears A, B, C and E in both the model and the views; D is handled below.
        if(checked) {
            answer.clearSelectedOptions();
            binding.optionALayout.setSelected(false);
            binding.optionBLayout.setSelected(false);
            binding.optionCLayout.setSelected(false);
            binding.optionELayout.setSelected(false);
        }
        // The view's selected state decides whether this click adds or removes D. Removing D
        // restores the unselected background; adding D sets no background here.
        if (binding.optionDLayout.isSelected()) {
            answer.removeSelectedOption("D");
            binding.optionDLayout.setBackgroundResource(unselectedBackground);
            binding.optionDLayout.setSelected(false);
        } else {
            answer.addSelectedOption("D");
            binding.optionDLayout.setSelected(true);
            // The answer is checked only when checked is true and D was just selected; removing D
            // never triggers it.
            if (checked) {
                binding.checkText.performClick();
            }
        }
    }
}
