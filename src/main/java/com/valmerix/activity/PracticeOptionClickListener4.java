/*
 * Click handler for practice-question option B. It logs an analytics event, then toggles B both on
 * the Question and in the option view's selected state. In single-choice mode (clearOthers) it
 * first clears the stored answer and deselects A, C, D and E. After B is selected in that mode, it
 * clicks checkText.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.databinding.DialogAttemptTestBinding;
import com.valmerix.datamodels.Question;

public final class PracticeOptionClickListener4 implements View.OnClickListener {
    public final ContentPageActivity_Depricated activity;
    public final DialogAttemptTestBinding binding;
    public final boolean clearOthers;
    public final Question option;
    public final int selectedBackground;

    @Override
    public final void onClick(View view) {
        this.activity.firebaseAnalytics.logEvent("VidScr_practice_ans_options_click", null);
        if (this.clearOthers) {
            this.option.clearAnswer();
            this.binding.optionALayout.setSelected(false);
            this.binding.optionCLayout.setSelected(false);
            this.binding.optionDLayout.setSelected(false);
            this.binding.optionELayout.setSelected(false);
        }
        // Deselecting B removes it, restores its background to selectedBackground and returns
        // before any check click. In single-choice mode the answer was already cleared above, so
        // nothing stays stored.
        if (this.binding.optionBLayout.isSelected()) {
            this.option.removeOption("B");
            this.binding.optionBLayout.setBackgroundResource(this.selectedBackground);
            this.binding.optionBLayout.setSelected(false);
            return;
        }
        // Selecting B does not change its background here; only the selected state and the stored
        // option change.
        this.option.addOption("B");
        this.binding.optionBLayout.setSelected(true);
        if (this.clearOthers) {
            // The check is triggered automatically only in single-choice mode.
            this.binding.checkText.performClick();
        }
    }

    public PracticeOptionClickListener4(ContentPageActivity_Depricated contentPageActivity_Depricated, boolean clearOthers, Question question, DialogAttemptTestBinding dialogAttemptTestBinding, int background) {
        this.activity = contentPageActivity_Depricated;
        this.clearOthers = clearOthers;
        this.option = question;
        this.binding = dialogAttemptTestBinding;
        this.selectedBackground = background;
    }
}
