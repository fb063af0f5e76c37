/*
 * Toggles the quiz description in TestModeChooseActivity between three and five visible lines on
 * each click, setting the quiz text again each time.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.datamodels.StartQuiz;

public final class ReadMoreClickListener implements View.OnClickListener {
    public final TestModeChooseActivity testActivity;
    public final StartQuiz quiz;

    @Override
    public final void onClick(View view) {
        // Only a max of exactly 3 expands to 5; any other value collapses to 3, so clicks from 3
        // go 5, 3, 5, and so on.
        if (this.testActivity.binding.descriptionText.getMaxLines() == 3) {
            this.testActivity.binding.descriptionText.setMaxLines(5);
            this.testActivity.binding.descriptionText.setText(this.quiz.getDescription());
        } else {
            this.testActivity.binding.descriptionText.setMaxLines(3);
            this.testActivity.binding.descriptionText.setText(this.quiz.getDescription());
        }
    }

    public ReadMoreClickListener(TestModeChooseActivity testModeChooseActivity, StartQuiz startQuiz) {
        this.testActivity = testModeChooseActivity;
        this.quiz = startQuiz;
    }
}
