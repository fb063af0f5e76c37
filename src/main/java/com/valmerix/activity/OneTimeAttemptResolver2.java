/*
 * Handles the one-time-attempt check before a test. On success it logs an event, builds the test's
 * launch arguments and replaces the instructions screen with the test screen. API errors are
 * ignored here.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.valmerix.datamodels.OneTimeAttemptResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class OneTimeAttemptResolver2 extends ResponseResolver<OneTimeAttemptResponse> {
    public final TestInstructionsActivity activity;
    /**
     * The first argument is kept for field access; the second only goes to the base resolver along
     * with the request tag and body.
     */
    public OneTimeAttemptResolver2(TestInstructionsActivity act, TestInstructionsActivity testInstructionsActivity, String requestbody)
    {
        super(testInstructionsActivity, true, true, "CheckOneTimeAttempt", requestbody);
        activity = act;
    }

    @Override
    public void success(OneTimeAttemptResponse attemptResponse)
    {
        activity.analytics.logEvent("TestScr_practice_popup_attempt_again", null);
        final Bundle args = new Bundle();
        args.putString("quizGuid", activity.quiz.getQuizGuid());
        args.putString("courseId", activity.quiz.getCourseId());
        // The activity's sub-course id wins unless it is null, empty or "0"; e.g. "0" falls back
        // to the quiz's own sub-course id.
        args.putString("subCourseId", !TextUtils.isEmpty(activity.subCourseId) && !activity.subCourseId.equalsIgnoreCase("0")? activity.subCourseId : activity.quiz.getSubCourseId());
        // Inverted: secondAttempt is true when the response says this is not the first attempt.
        args.putBoolean("secondAttempt", !attemptResponse.isFirstAttempt());
        args.putInt("sourceType", activity.sourceType);
        args.putString("sourceId", activity.sourceId);

        final Intent intent = new Intent(activity, TestActivity.class);
        intent.putExtras(args);
        activity.startActivity(intent);
        // Finishing removes the instructions screen, so going back from the test skips it.
        activity.finish();
    }

    @Override
    public void onApiError(APIError error) {
    }
}
