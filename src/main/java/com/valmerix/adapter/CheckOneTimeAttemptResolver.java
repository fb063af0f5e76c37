/*
 * Handles the server's reply to a one-time-attempt check for one quiz row of an
 * AttemptedTestAdapter. On success, if adapter.isExpanded is true and the reply reports a first
 * attempt, it opens TestActivity at once. Otherwise it sets lock icons on the two mode buttons,
 * wires the close and start buttons of the adapter's bottom sheet, and shows that sheet. What the
 * start button launches depends on adapter.isExpanded and on which mode button is checked: either
 * TestActivity or PaymentBaseActivity. Every launched screen gets the quiz and course identifiers
 * captured at construction.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.DrawableResources;
import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.activity.TestActivity;
import com.valmerix.datamodels.OneTimeAttemptResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;

public final class CheckOneTimeAttemptResolver extends ResponseResolver<OneTimeAttemptResponse> {

    /**
     * Shared with the adapter: success reads its activity, isExpanded flag, binding, bottomSheet,
     * analytics and startQuiz when the reply arrives, and reads them again when the start button
     * is clicked.
     */
    public final AttemptedTestAdapter adapter;
    public final String quizGuid;
    public final String quizName;
    public final String quizId;
    public final String subCourseId;
    public final String courseId;
    public final String courseName;

    public CheckOneTimeAttemptResolver(AttemptedTestAdapter attemptedTestAdapter, Activity activity, final String message, String quizId, String courseId, String quizGuid, String courseName, String subCourseId, String quizName) {
        super(activity, true, true, "CheckOneTimeAttempt", message);
        this.adapter = attemptedTestAdapter;
        this.quizId = quizId;
        this.courseId = courseId;
        this.quizGuid = quizGuid;
        this.courseName = courseName;
        this.subCourseId = subCourseId;
        this.quizName = quizName;
    }

    @Override
    public final void onApiError(APIError error) {

    }

    @Override
    public void success(OneTimeAttemptResponse response) {
        response.isFirstAttempt();
        // With no activity, nothing is launched, styled or shown, and the reply is dropped.
        if (adapter.activity != null) {
            // A first attempt opens the test directly when the adapter allows it
            if (response.isFirstAttempt()) {
                Intent intent = new Intent(adapter.activity, TestActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("quizGuid", quizGuid);
                bundle.putString("courseId", courseId);
                bundle.putString("courseName", courseName);
                bundle.putString("subCourseId", subCourseId);
                // Inside this branch the flag is always false.
                bundle.putBoolean("secondAttempt", !response.isFirstAttempt());
                intent.putExtras(bundle);
                // When isExpanded is false, a first attempt falls through to the sheet below like
                // any other reply.
                if (adapter.isExpanded) {
                    adapter.activity.startActivity(intent);
                    return;
                }
            }

            // When expanded, both mode buttons lose their compound drawables; otherwise each gets
            // ic_lock_3 at its end side, and the resource id 0 leaves the other three sides empty.
            if (adapter.isExpanded) {
                adapter.binding.practiceModeButton.setCompoundDrawables(null, null, null, null);
                adapter.binding.oneTimeModeButton.setCompoundDrawables(null, null, null, null);
            } else {
                adapter.binding.practiceModeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResources.ic_lock_3, 0);
                adapter.binding.oneTimeModeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableResources.ic_lock_3, 0);
            }
            // Listeners are set again on each success and replace the earlier ones, so a click
            // uses this resolver's quiz fields.
            adapter.binding.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.bottomSheet.dismiss();
                }
            });
            adapter.binding.startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The three expanded cases put different keys. Practice sends secondAttempt
                    // true, isTestMode false and isIncorrect true. One-time sends isTestMode true,
                    // quizId and quizTime. With neither checked, it sends quizId, name and
                    // isIncorrect.
                    if (adapter.isExpanded) {
                        if (adapter.binding.practiceModeButton.isChecked()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("quizGuid", quizGuid);
                            bundle.putString("courseId", courseId);
                            bundle.putString("subCourseId", subCourseId);
                            bundle.putString("courseName", courseName);
                            bundle.putBoolean("secondAttempt", true);
                            bundle.putBoolean("isTestMode", false);
                            adapter.analytics.logEvent("DynamicTest_PracticeMode_Click", null);
                            bundle.putBoolean("isIncorrect", true);
                            Intent intent = new Intent(adapter.activity, TestActivity.class);
                            intent.putExtras(bundle);
                            adapter.activity.startActivity(intent);
                        }
                        else if (adapter.binding.oneTimeModeButton.isChecked()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("quizGuid", quizGuid);
                            bundle.putString("courseId", courseId);
                            bundle.putString("subCourseId", subCourseId);
                            adapter.analytics.logEvent("DynamicTest_OneTimeMode_Click" , null);
                            // quizTime falls back to 0 when the adapter has no startQuiz; bundleId
                            // below does the same.
                            bundle.putInt("quizTime", (adapter.startQuiz != null) ? adapter.startQuiz.getQuizTime() : 0);
                            bundle.putBoolean("isTestMode", true);
                            bundle.putString("quizId", quizId);
                            bundle.putString("courseName", courseName);
                            Intent intent = new Intent(adapter.activity, TestActivity.class);
                            intent.putExtras(bundle);
                            adapter.activity.startActivity(intent);
                        }
                        else {
                            Bundle bundle = new Bundle();
                            bundle.putString("quizId", quizId);
                            bundle.putString("courseId", courseId);
                            bundle.putString("subCourseId", subCourseId);
                            bundle.putBoolean("isIncorrect", true);
                            bundle.putString("name", quizName);
                            bundle.putString("courseName", courseName);
                            Intent intent = new Intent(adapter.activity, TestActivity.class);
                            intent.putExtras(bundle);
                            adapter.activity.startActivity(intent);
                        }
                    }
                    else if (adapter.binding.practiceModeButton.isChecked() || adapter.binding.oneTimeModeButton.isChecked()) {
                        CommonUtil.Companion.logEvent(adapter.activity, "Attempted Tests attempt again");
                        Bundle b = new Bundle();
                        b.putString("courseId",courseId);
                        b.putString("source", "Attempted Tests");
                        b.putString("id","qid="+quizId);
                        b.putInt("bundleId", adapter.startQuiz != null ? adapter.startQuiz.getBundleId() : 0);
                        b.putString("loader","Attempt Again \nFeature of ValmeRix Infinity Package");
                        b.putBoolean("loader_icon_Invisible",true);
                        Intent intent=new Intent(adapter.activity, PaymentBaseActivity.class);
                        intent.putExtras(b);
                        adapter.activity.startActivityForResult(intent, 200);

                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("quizId", quizId);
                        bundle.putString("courseId", courseId);
                        bundle.putString("subCourseId", subCourseId);
                        bundle.putBoolean("isIncorrect", true);
                        bundle.putString("name", quizName);
                        bundle.putString("courseName", courseName);
                        Intent intent = new Intent(adapter.activity, TestActivity.class);
                        intent.putExtras(bundle);
                        adapter.activity.startActivity(intent);
                    }
                    // Runs after every branch, so the sheet closes once a screen has been started.
                    adapter.bottomSheet.dismiss();
                }
            });
            // Reached only when the first-attempt shortcut above did not return.
            adapter.bottomSheet.show();
        }
    }
}
