/*
 * Handles the CheckOneTimeAttempt response for a quiz opened from CourseSubFragment. On a first
 * attempt it opens TestActivity directly; otherwise it opens TestModeChooseActivity. Each activity
 * gets the quiz and course ids and a secondAttempt flag. Nothing happens if the fragment has left
 * its activity, and API errors get no handling here.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.activity.TestActivity;
import com.valmerix.activity.TestModeChooseActivity;
import com.valmerix.datamodels.OneTimeAttemptResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class OneTimeAttemptResolver extends ResponseResolver<OneTimeAttemptResponse> {
    public final CourseSubFragment fragment;
    public final String quizGuid;
    public final String courseId;
    public final String subCourseId;
    public final String quizId;

    public OneTimeAttemptResolver(CourseSubFragment fragment, FragmentActivity context, String requestCode, String quizGuid, String courseId, String subCourseId, String quizId) {
        super(context, true, true, "CheckOneTimeAttempt", requestCode);
        this.fragment = fragment;
        this.quizGuid = quizGuid;
        this.courseId = courseId;
        this.subCourseId = subCourseId;
        this.quizId = quizId;
    }

    @Override
    public void success(OneTimeAttemptResponse oneTimeAttemptResponse) {
        // The reply can arrive after the fragment is detached, when getActivity would be null;
        // this check stops the activity from being started then.
        if (!fragment.isAdded()) {
            return;
        }
        if (oneTimeAttemptResponse.isFirstAttempt()) {
            Bundle bundle = new Bundle();
            bundle.putString("quizGuid", quizGuid);
            bundle.putString("courseId", courseId);
            bundle.putString("subCourseId", subCourseId);
            // secondAttempt is always false in this branch, as the negation of a first attempt
            // that was just found true.
            bundle.putBoolean("secondAttempt", !oneTimeAttemptResponse.isFirstAttempt());
            Intent intent = new Intent(fragment.getActivity(), TestActivity.class);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
            return;
        }
        // Repeat attempts also carry quizId, which the first-attempt extras leave out, and their
        // secondAttempt is always true.
        Bundle bundle = new Bundle();
        bundle.putString("quizGuid", quizGuid);
        bundle.putString("quizId", quizId);
        bundle.putString("courseId", courseId);
        bundle.putString("subCourseId", subCourseId);
        bundle.putBoolean("secondAttempt", !oneTimeAttemptResponse.isFirstAttempt());
        Intent intent = new Intent(fragment.getActivity(), TestModeChooseActivity.class);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    @Override
    public void onApiError(APIError error) {
    }
}
