/*
 * Handles the reply to the request that ends a timed quiz. On success it closes the progress
 * dialog and the test screen, then opens the result screen when the quiz identifiers are all
 * present and otherwise shows an error toast. In both cases it then broadcasts that the test was
 * attempted and stops the countdown timer. On error it retries automatically by calling endQuiz
 * again, up to a count kept in the activity's retryAttempt, and then offers a manual retry dialog.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valmerix.StringResources;
import com.valmerix.commondialog.TwoButtonDialog;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.google.gson.Gson;

public final class QuizEndResolver extends ResponseResolver<ApiResponse> {
    public final TestActivity activity;
    /**
     * quizTime and retryCount are passed back unchanged to every endQuiz retry; quizTime is also
     * sent to the result screen as timeTaken.
     */
    public final long quizTime;
    public final int retryCount;

    public QuizEndResolver(TestActivity activity, Activity context, String cacheKey, long quizTime, int retryCount) {
        super(context, "Test_OneTime_EndQuiz", cacheKey);
        this.activity = activity;
        this.quizTime = quizTime;
        this.retryCount = retryCount;
    }

    @Override
    public void success(ApiResponse apiResponse) {
        ProgressDialogHelper.dismissProgressDialog();
        activity.finish();

        // courseId, quizId, quizGuid and quizName must all be non-empty; subCourseId and
        // courseName are passed even when empty or null.
        if (!TextUtils.isEmpty(activity.courseId) && !TextUtils.isEmpty(activity.quizId) && !TextUtils.isEmpty(activity.quizGuid) && !TextUtils.isEmpty(activity.quizName)) {
            Bundle bundle = new Bundle();
            bundle.putString("courseId", activity.courseId);
            bundle.putString("subCourseId", activity.subCourseId);
            bundle.putString("quizId", activity.quizId);
            bundle.putString("quizGuid", activity.quizGuid);
            bundle.putString("quizName", activity.quizName);
            bundle.putBoolean("showPopup", true);
            bundle.putBoolean("isIncorrect", activity.isIncorrect);
            bundle.putString("courseName", activity.courseName);
            bundle.putLong("timeTaken", quizTime);
            // A contentPosition of -1 means no content list is passed; otherwise the list goes as
            // JSON together with its position.
            if (activity.contentPosition != -1) {
                bundle.putString("docsVideosList", (new Gson()).toJson(activity.docsVideosList));
                bundle.putInt("position", activity.contentPosition);
            }

            Intent intent = new Intent(activity, TestResultActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, activity.getString(StringResources.something_went_wrong),
                    Toast.LENGTH_LONG).show();
        }
        // Sent on both branches, so listeners learn that this quiz was attempted even when the
        // result screen could not open.
        Intent intent = new Intent("test_attempted");
        intent.putExtra("AttemptedTestID", activity.quizId);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        // The timer is cancelled and cleared here so it cannot fire after the quiz has been ended.
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
            activity.countDownTimer = null;
        }
    }

    @Override
    public void onApiError(APIError error) {
        // Example: starting from 0, the first two failures each raise retryAttempt and call
        // endQuiz again, and the failure at 2 shows the dialog. Because the increment runs later
        // on the UI thread, a value above 2 takes neither branch and nothing happens.
        if (activity.retryAttempt < 2) {
            activity.runOnUiThread(() -> {
                activity.retryAttempt++;
                activity.endQuiz(quizTime, "This is taking a bit longer, please wait...", retryCount);
            });
        } else if (activity.retryAttempt == 2) {
            // Resetting to 1 rather than 0 allows exactly one more automatic retry after a manual
            // Retry before the dialog appears again.
            activity.retryAttempt = 1;
            ProgressDialogHelper.dismissProgressDialog();

            new TwoButtonDialog(activity).showTwoButtonDialog("Error", activity.getString(StringResources.no_internet), activity.getString(StringResources.retry), activity.getString(StringResources.cancel), false, new TwoButtonDialog.TwoButtonCallback() {
                @Override
                public void onPositive() {
                }

                // The Retry button runs onNegative, which retries ending the quiz; Cancel only
                // closes the dialog.
                @Override
                public void onNegative() {
                    String endingQuiz = activity.getString(StringResources.loading);
                    activity.endQuiz(quizTime, endingQuiz, retryCount);
                }
            });
        }
    }
}
