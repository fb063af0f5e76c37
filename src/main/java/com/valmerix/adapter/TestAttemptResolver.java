/*
 * Handles the one-time-attempt check for a quiz opened from a CourseContentAdapter and launches a
 * screen based on the reply. The constructor keeps the quiz guid, quiz id, course id and
 * sub-course id so success can put them into the launch extras. An attempted quiz opens
 * TestActivity directly; a quiz not yet attempted opens TestModeChooseActivity. A null activity on
 * the adapter means no screen opens, and onApiError does nothing here.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valmerix.activity.TestActivity;
import com.valmerix.activity.TestModeChooseActivity;
import com.valmerix.datamodels.OneTimeAttemptResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class TestAttemptResolver extends ResponseResolver<OneTimeAttemptResponse> {
    public final CourseContentAdapter host;
    public final String courseId;
    public final String subCourseId;
    public final String quizId;
    public final String quizGuid;

    @Override
    public void success(OneTimeAttemptResponse oneTimeAttemptResponse) {
        if (host.activity != null) {
            if (oneTimeAttemptResponse.isAttempted()) {
                Bundle bundle = new Bundle();
                bundle.putString("quizGuid", quizGuid);
                bundle.putString("courseId", courseId);
                bundle.putString("subCourseId", subCourseId);
                // This branch runs only when isAttempted is true, so secondAttempt is false and
                // quizId is left out.
                bundle.putBoolean("secondAttempt", !oneTimeAttemptResponse.isAttempted());
                Intent intent = new Intent(host.activity, TestActivity.class);
                intent.putExtras(bundle);
                host.activity.startActivity(intent);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("quizGuid", quizGuid);
            // Only this path carries quizId, and secondAttempt is true because isAttempted
            // returned false.
            bundle.putString("quizId", quizId);
            bundle.putString("courseId", courseId);
            bundle.putString("subCourseId", subCourseId);
            bundle.putBoolean("secondAttempt", !oneTimeAttemptResponse.isAttempted());
            Intent intent = new Intent(host.activity, TestModeChooseActivity.class);
            intent.putExtras(bundle);
            host.activity.startActivity(intent);
        }
    }

    public TestAttemptResolver(CourseContentAdapter courseContentAdapter, Activity activity, String params, String quizGuid, String courseId, String subCourseId, String quizId) {
        super(activity, true, true, "CheckOneTimeAttempt", params);
        host = courseContentAdapter;
        this.quizGuid = quizGuid;
        this.courseId = courseId;
        this.subCourseId = subCourseId;
        this.quizId = quizId;
    }

    @Override
    public final void onApiError(APIError apiError) {
    }
}
