package com.valmerix.activity;

import android.view.View;

/**
 * Retry button on the no-internet panel; it resends the request with the ids captured by the
 * failed callback.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final StartQuizCallback callback;

    @Override
    public final void onClick(View view) {
        StartQuizCallback callback = this.callback;
        TestInstructionsActivity activity = callback.activity;
        String str = callback.quizId;
        String str2 = callback.quizGuid;
        String str3 = callback.courseId;
        int defaultZero = TestInstructionsActivity.DEFAULT_ZERO;
        activity.startQuiz2(str, str2, str3);
    }

    public RetryClickListener(StartQuizCallback callback) {
        this.callback = callback;
    }
}
