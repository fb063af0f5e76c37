/*
 * Handles a tap on option E in the attempt-test dialog. It logs the tap, then in practice mode
 * clears the question's chosen options and unselects options A to D, so only one answer can stand.
 * Option E is then toggled both on the question and in the layout. Selecting E in practice mode
 * also clicks the check button, so the answer is checked at once.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.databinding.DialogAttemptTestBinding;
import com.valmerix.datamodels.Question;

public final class PracticeOptionClickListener2 implements View.OnClickListener {
    public final ContentPageActivity_Depricated activity;

    public final boolean isPractice;

    public final Question question;

    public final DialogAttemptTestBinding binding;

    public final int optionBackground;

    public PracticeOptionClickListener2(ContentPageActivity_Depricated contentPageActivity_Depricated, boolean isPractice, Question question, DialogAttemptTestBinding dialogAttemptTestBinding, int optionBackground) {
        this.activity = contentPageActivity_Depricated;
        this.isPractice = isPractice;
        this.question = question;
        this.binding = dialogAttemptTestBinding;
        this.optionBackground = optionBackground;
    }

    @Override
    public final void onClick(View view) {
        final ContentPageActivity_Depricated contentPageActivity_Depricated = this.activity;
        contentPageActivity_Depricated.firebaseAnalytics.logEvent("VidScr_practice_ans_options_click", null);
        boolean isPractice = this.isPractice;
        Question question = this.question;
        DialogAttemptTestBinding dialogAttemptTestBinding = this.binding;
        if (isPractice) {
            question.clearSelectedOptions();
            dialogAttemptTestBinding.optionALayout.setSelected(false);
            dialogAttemptTestBinding.optionBLayout.setSelected(false);
            dialogAttemptTestBinding.optionCLayout.setSelected(false);
            dialogAttemptTestBinding.optionDLayout.setSelected(false);
        }
        // This is read after the reset, which leaves E's layout untouched, so tapping a selected E
        // in practice mode still takes the removal branch.
        boolean selected = dialogAttemptTestBinding.optionELayout.isSelected();
        View optionLayout = dialogAttemptTestBinding.optionELayout;
        if (selected) {
            question.removeSelectedOption("E");
            // Only deselection resets the background, using the resource passed in at
            // construction.
            optionLayout.setBackgroundResource(this.optionBackground);
            optionLayout.setSelected(false);
        } else {
            question.addSelectedOption("E");
            optionLayout.setSelected(true);
            if (isPractice) {
                dialogAttemptTestBinding.checkText.performClick();
            }
        }
    }
}
