/*
 * Handles the one-time-attempt check for a quiz started from an UpNextLearnAdapter and opens the
 * next screen based on its answer. The quiz and course ids are stored at construction and copied
 * into the launched activity's extras. An already attempted quiz goes straight to TestActivity;
 * otherwise TestModeChooseActivity opens. Nothing starts when the adapter's activity is null, and
 * onApiError does nothing here.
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

public final class TestAttemptCheckResolver extends ResponseResolver<OneTimeAttemptResponse> {
    public final UpNextLearnAdapter host;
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
                // isAttempted is true in this branch, so secondAttempt is always false, and no
                // quizId is sent.
                bundle.putBoolean("secondAttempt", !oneTimeAttemptResponse.isAttempted());
                Intent intent = new Intent(host.activity, TestActivity.class);
                intent.putExtras(bundle);
                host.activity.startActivity(intent);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("quizGuid", quizGuid);
            // quizId is sent only on this path, and secondAttempt is always true here because
            // isAttempted was false.
            bundle.putString("quizId", quizId);
            bundle.putString("courseId", courseId);
            bundle.putString("subCourseId", subCourseId);
            bundle.putBoolean("secondAttempt", !oneTimeAttemptResponse.isAttempted());
            Intent intent = new Intent(host.activity, TestModeChooseActivity.class);
            intent.putExtras(bundle);
            host.activity.startActivity(intent);
        }
    }

    public TestAttemptCheckResolver(UpNextLearnAdapter upNextLearnAdapter, Activity activity, String params, String quizGuid, String courseId, String subCourseId, String quizId) {
        super(activity, true, true, "CheckOneTimeAttempt", params);
        host = upNextLearnAdapter;
        this.quizGuid = quizGuid;
        this.courseId = courseId;
        this.subCourseId = subCourseId;
        this.quizId = quizId;
    }

    @Override
    public final void onApiError(APIError apiError) {
    }
}
