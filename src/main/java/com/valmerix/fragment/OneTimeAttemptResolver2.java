/*
 * Handles the CheckOneTimeAttempt response from the quiz score screen. It starts a new
 * TestActivity for the same quiz and closes the current activity. The extras carry the quiz,
 * course and sub-course ids, the fragment's docs and videos as JSON, and secondAttempt. API errors
 * are ignored.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.activity.TestActivity;
import com.valmerix.datamodels.OneTimeAttemptResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.google.gson.Gson;
import com.valmerix.util.BundleUtils;

public final class OneTimeAttemptResolver2 extends ResponseResolver<OneTimeAttemptResponse> {
    public final QuizScoreFragment fragment;

    @Override
    public final void onApiError(APIError aPIError) {
    }

    public OneTimeAttemptResolver2(QuizScoreFragment quizScoreFragment, FragmentActivity fragmentActivity, String params) {
        super(fragmentActivity, true, true, "CheckOneTimeAttempt", params);
        this.fragment = quizScoreFragment;
    }

    @Override
    public void success(OneTimeAttemptResponse oneTimeAttemptResponse) {
        Intent intent;
        QuizScoreFragment quizScoreFragment = this.fragment;
        // Nothing happens if the fragment is detached or has no activity.
        if (quizScoreFragment.isAdded() && quizScoreFragment.getActivity() != null) {
            // The Bundle returned by logEvent becomes the intent extras, with the fields below
            // added to it.
            Bundle d = BundleUtils.logEvent(quizScoreFragment.analytics, "TestScr_practice_popup_attempt_again", null);
            d.putString("quizGuid", quizScoreFragment.quizGuid);
            d.putString("courseId", quizScoreFragment.courseId);
            d.putString("subCourseId", quizScoreFragment.subCourseId);
            d.putString("docsVideosList", new Gson().toJson(quizScoreFragment.docsVideos));
            // Inverse of the response flag; a first attempt gives secondAttempt false.
            d.putBoolean("secondAttempt", !oneTimeAttemptResponse.isFirstAttempt());
            intent = new Intent(quizScoreFragment.getActivity(), (Class<?>) TestActivity.class);
            intent.putExtras(d);
            quizScoreFragment.startActivity(intent);
            quizScoreFragment.getActivity().finish();
        }
    }
}
