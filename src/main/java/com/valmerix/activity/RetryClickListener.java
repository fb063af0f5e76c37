/*
 * Handles the try-again button. It reruns the start-quiz request with the quiz id, GUID and course
 * id held by the StartQuizCallback whose network failure installed it, not with the activity's
 * current fields.
 */
package com.valmerix.activity;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final StartQuizCallback callback;

    @Override
    public final void onClick(View view) {
        StartQuizCallback callback = this.callback;
        TestInstructionsActivity activity = callback.activity;
        String quizId = callback.quizId;
        String quizGuid = callback.quizGuid;
        String courseId = callback.courseId;
        int defaultZero = TestInstructionsActivity.DEFAULT_ZERO;
        activity.startQuiz2(quizId, quizGuid, courseId);
    }

    public RetryClickListener(StartQuizCallback callback) {
        this.callback = callback;
    }
}
