/*
 * Toggles answer option C of a practice question and keeps the question's answer set in step with
 * the option views. With showAnswer set, the option acts as a single choice: other answers and
 * selections are cleared first, and choosing C runs the check action at once.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.databinding.DialogAttemptTestBinding;
import com.valmerix.datamodels.Question;

public final class PracticeOptionClickListener5 implements View.OnClickListener {
    public final ContentPageActivity_Depricated activity;
    public final int backgroundRes;
    public final Question question;
    public final boolean showAnswer;
    public final DialogAttemptTestBinding optionsBinding;

    public PracticeOptionClickListener5(ContentPageActivity_Depricated contentPageActivity_Depricated, boolean z, Question question, DialogAttemptTestBinding dialogAttemptTestBinding, int i) {
        this.activity = contentPageActivity_Depricated;
        this.showAnswer = z;
        this.question = question;
        this.optionsBinding = dialogAttemptTestBinding;
        this.backgroundRes = i;
    }

    @Override
    public final void onClick(View view) {
        this.activity.firebaseAnalytics.logEvent("VidScr_practice_ans_options_click", null);
        // Only A, B, D and E are deselected here, because C's own selected state decides the
        // toggle below; the question's answers, C included, are already cleared.
        if (this.showAnswer) {
            this.question.clearAnswers();
            this.optionsBinding.optionALayout.setSelected(false);
            this.optionsBinding.optionBLayout.setSelected(false);
            this.optionsBinding.optionDLayout.setSelected(false);
            this.optionsBinding.optionELayout.setSelected(false);
        }
        if (this.optionsBinding.optionCLayout.isSelected()) {
            this.question.removeAnswer("C");
            // The unselected look comes from the backgroundRes passed to the constructor.
            this.optionsBinding.optionCLayout.setBackgroundResource(this.backgroundRes);
            this.optionsBinding.optionCLayout.setSelected(false);
            return;
        }
        this.question.addAnswer("C");
        this.optionsBinding.optionCLayout.setSelected(true);
        if (this.showAnswer) {
            this.optionsBinding.checkText.performClick();
        }
    }
}
