/*
 * Toggles answer option A in a practice question dialog, keeping the Question's selected options
 * in step with the selected state of option A's layout. When autoAdvance is true the click acts as
 * single choice: other selections are cleared first, and choosing A clicks the check button at
 * once.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.datamodels.Question;
import com.valmerix.databinding.DialogAttemptTestBinding;

public final class PracticeOptionClickListener3 implements View.OnClickListener {
    public final ContentPageActivity_Depricated activity;
    public final boolean autoAdvance;
    public final Question answerController;
    public final DialogAttemptTestBinding optionBinding;
    public final int selectedBackground;

    public PracticeOptionClickListener3(ContentPageActivity_Depricated activity,
                                        boolean autoAdvance, Question answerController, DialogAttemptTestBinding optionBinding, int selectedBackground) {
        this.activity = activity;
        this.autoAdvance = autoAdvance;
        this.answerController = answerController;
        this.optionBinding = optionBinding;
        this.selectedBackground = selectedBackground;
    }

    @Override
    public final void onClick(View v) {
        activity.firebaseAnalytics.logEvent("VidScr_practice_ans_options_click", null);
        if (autoAdvance) {
            answerController.clearSelectedOptions();
            optionBinding.optionBLayout.setSelected(false);
            optionBinding.optionCLayout.setSelected(false);
            optionBinding.optionDLayout.setSelected(false);
            optionBinding.optionELayout.setSelected(false);
        }
        // Example: with autoAdvance true and B selected, a tap on A clears B, adds "A", selects
        // A's layout and triggers checkText. With autoAdvance false and A already selected, a tap
        // removes "A" and sets A's background to selectedBackground.
        if (optionBinding.optionALayout.isSelected()) {
            answerController.removeSelectedOption("A");
            optionBinding.optionALayout.setBackgroundResource(selectedBackground);
            optionBinding.optionALayout.setSelected(false);
        } else {
            answerController.addSelectedOption("A");
            optionBinding.optionALayout.setSelected(true);
            if (autoAdvance) {
                optionBinding.checkText.performClick();
            }
        }
    }
}
