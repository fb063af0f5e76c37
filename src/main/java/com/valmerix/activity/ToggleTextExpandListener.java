/*
 * Toggles the test name on the instructions screen between three and five visible lines on each
 * tap, setting the name text again each time.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.datamodels.StartQuiz;

public final class ToggleTextExpandListener implements View.OnClickListener {
    public final TestInstructionsActivity activity;
    public final StartQuiz quiz;

    public ToggleTextExpandListener(TestInstructionsActivity activity, StartQuiz quiz) {
        this.activity = activity;
        this.quiz = quiz;
    }

    @Override
    public final void onClick(View view) {
        TestInstructionsActivity activity = this.activity;
        StartQuiz quiz = this.quiz;
        // Any line limit other than 3, including 5 or an initial value set elsewhere, collapses to
        // 3.
        if (activity.testNameText.getMaxLines() == 3) {
            activity.testNameText.setMaxLines(5);
            activity.testNameText.setText(quiz.getTestName());
            return;
        }
        activity.testNameText.setMaxLines(3);
        activity.testNameText.setText(quiz.getTestName());
    }
}
