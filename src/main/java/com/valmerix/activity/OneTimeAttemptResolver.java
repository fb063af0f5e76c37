/*
 * Handles the one-time-attempt check for a quiz and opens the next screen. A first attempt goes
 * straight to TestActivity, and any other attempt to TestModeChooseActivity. Each gets the quiz
 * and course ids and a secondAttempt flag, and API errors are ignored.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;

import com.valmerix.datamodels.OneTimeAttemptResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.BundleUtils;

public final class OneTimeAttemptResolver extends ResponseResolver<OneTimeAttemptResponse> {
    public final SubCourseActivity__ activity;

    public final String quizGuid;

    public final String courseId;

    public final String subCourseId;

    public final String quizId;

    public OneTimeAttemptResolver(SubCourseActivity__ subCourseActivity, SubCourseActivity__ activityClass, String tag, String quizGuid, String courseId, String subCourseId, String quizId) {
        super(activityClass, true, true, "CheckOneTimeAttempt", tag);
        this.activity = subCourseActivity;
        this.quizGuid = quizGuid;
        this.courseId = courseId;
        this.subCourseId = subCourseId;
        this.quizId = quizId;
    }

    @Override
    public void success(OneTimeAttemptResponse oneTimeAttemptResponse)
    {
        // secondAttempt is the negation of isFirstAttempt, so it is false in this branch and true
        // in the other.
        if (oneTimeAttemptResponse.isFirstAttempt()) {
            Bundle bundle = BundleUtils.bundleOf("quizGuid", this.quizGuid, "courseId", this.courseId);
            bundle.putString("subCourseId", this.subCourseId);
            bundle.putBoolean("secondAttempt", !oneTimeAttemptResponse.isFirstAttempt());
            // Both intents start from activity.activity, the activity held by the
            // SubCourseActivity__ instance.
            Intent i = new Intent(this.activity.activity, TestActivity.class);
            i.putExtras(bundle);
            this.activity.activity.startActivity(i);
        }
        else {
            // Only this branch also passes quizId; TestActivity receives just quizGuid, courseId
            // and subCourseId.
            Bundle bundle = BundleUtils.bundleOf("quizGuid", this.quizGuid);
            bundle.putString("quizId", this.quizId);
            bundle.putString("courseId", this.courseId);
            bundle.putString("subCourseId", this.subCourseId);
            bundle.putBoolean("secondAttempt", !oneTimeAttemptResponse.isFirstAttempt());
            Intent i = new Intent(this.activity.activity, TestModeChooseActivity.class);
            i.putExtras(bundle);
            this.activity.activity.startActivity(i);
        }
    }

    @Override
    public final void onApiError(APIError error) {
    }
}
