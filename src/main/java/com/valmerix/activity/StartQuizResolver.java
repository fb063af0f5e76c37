/*
 * Handles the start-quiz API response for TestModeChooseActivity. It first stores the StartQuiz
 * and its flags on the activity, then takes one of three paths. A quiz that can be attempted opens
 * either the test screen or the payment screen, and the chooser is finished. An already-attempted
 * quiz gets its details bound, an expanded bottom sheet offering "attempt again" or "view result",
 * and a local "test_attempted" broadcast. Any other quiz only has its details bound. API errors
 * are ignored.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valmerix.R;
import com.valmerix.databinding.AttemptAgainDialogBinding;
import com.valmerix.datamodels.StartQuiz;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;

public final class StartQuizResolver extends ResponseResolver<StartQuiz> {
    /**
     * Sent as the "AttemptedTestID" extra of the local broadcast when the quiz turns out to be
     * attempted already.
     */
    public final String attemptedTestId;
    public final TestModeChooseActivity activity;

    public StartQuizResolver(TestModeChooseActivity activity, Activity context, String requestTag,
                      String attemptedTestId) {
        super(context, "Test_StartQuiz", requestTag);
        this.activity = activity;
        this.attemptedTestId = attemptedTestId;
    }

    @Override
    public void onApiError(APIError error) {
    }

    @Override
    public void success(StartQuiz startQuiz) {
        final StartQuiz startQuiz1 = startQuiz;
        TestModeChooseActivity activity = this.activity;
        // These fields are set before branching because the payment arguments and both sheet
        // handlers read isRetake and attemptCount back from the activity.
        activity.startQuiz = startQuiz1;
        activity.isRetake = startQuiz1.isInfinity();
        activity.attemptCount = startQuiz1.getBundleId();
        if (startQuiz1.canAttempt()) {
            // A quiz that is free or already bought goes straight to the test screen. One that is
            // paid and not purchased goes to payment.
            if(startQuiz1.isPurchased() || !startQuiz1.isPaid()) {
                Bundle bundle = new Bundle();
                bundle.putInt("sourceType", activity.sourceType);
                bundle.putString("sourceId", activity.sourceId);
                bundle.putString("quizGuid", startQuiz1.getQuizGuid());
                bundle.putString("courseId", startQuiz1.getCourseId());
                // The activity's own sub-course id is used unless it is empty or "0". In that case
                // the response's value is used.
                bundle.putString("subCourseId", !TextUtils.isEmpty(activity.subCourseId) && !activity.subCourseId.equalsIgnoreCase("0") ? activity.subCourseId : startQuiz1.getSubCourseId());
                Intent intent = new Intent(activity, TestActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            } else {
                CommonUtil.Companion companion = CommonUtil.Companion;
                companion.trackEvent(activity, "Test Instructions Screen paid test");
                Bundle args = new Bundle();
                args.putString("courseId", startQuiz1.getCourseId());
                args.putString("catId", null);
                args.putString("catName", null);
                args.putString("source", !TextUtils.isEmpty(activity.source) ? activity.source : "Paid Test");
                // The payment screen gets the quiz as "qid=" plus its number; quiz 42 becomes
                // "qid=42".
                args.putString("id", "qid=" + startQuiz1.getQuizId());
                args.putInt("bundleId", activity.attemptCount);
                args.putBoolean("isInfinity", activity.isRetake);
                Intent paymentIntent = new Intent(activity, PaymentBaseActivity.class);
                paymentIntent.putExtras(args);
                activity.startActivityForResult(paymentIntent, 200);
            }
            // The chooser finishes after either launch, so it is not left behind the test or
            // payment screen.
            activity.finish();
        } else if (startQuiz1.isAttempted()) {
            final TestModeChooseActivity activity1 = this.activity;
            TestModeChooseActivity.bindQuizDetails(activity1, startQuiz1);
            BottomSheetDialog dialog = new BottomSheetDialog(activity1);
            AttemptAgainDialogBinding binding = AttemptAgainDialogBinding.inflate(activity1.getLayoutInflater());
            // Subscribers see the attempt-again option without its compound drawable.
            if (activity1.userCache.isSubscribed()) {
                binding.tvAttemptAgain.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
            binding.tvAttemptAgain.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    // Only non-subscribers are sent to payment, with request code 200; for a
                    // subscriber, tapping attempt again does nothing.
                    if (!StartQuizResolver.this.activity.userCache.isSubscribed()) {
                        CommonUtil.Companion companion = CommonUtil.Companion;
                        TestModeChooseActivity activity6 = StartQuizResolver.this.activity;
                        companion.trackEvent(activity6, "Test Instructions attempt again");
                        Bundle args = new Bundle();
                        args.putString("courseId", startQuiz1.getCourseId());
                        args.putString("catId", null);
                        args.putString("catName", null);
                        args.putString("source", "Attempt Again");
                        args.putString("id", "qid=" + startQuiz1.getQuizId());
                        args.putString("loader", "Attempt Again \nFeature of ValmeRix Infinity Package");
                        args.putBoolean("loader_icon_Invisible", true);
                        args.putInt("bundleId", activity1.attemptCount);
                        args.putBoolean("isInfinity", activity1.isRetake);
                        Intent intent = new Intent(activity6, PaymentBaseActivity.class);
                        intent.putExtras(args);
                        activity6.startActivityForResult(intent, 200);
                        dialog.dismiss();
                        activity6.finish();
                    }
                }
            });
            binding.cvViewResult.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    StartQuizResolver.this.activity.analytics.logEvent("TestScr_practice_popup_view_result", null);
                    StartQuiz startQuiz = startQuiz1;
                    // Viewing the result needs a course id, a non-zero quiz id, a GUID and a name.
                    // If any is missing, a toast appears and the sheet stays open.
                    if (TextUtils.isEmpty(startQuiz.getCourseId()) || startQuiz.getQuizId() == 0 || TextUtils.isEmpty(startQuiz.getQuizGuid()) || TextUtils.isEmpty(startQuiz.getQuizName())) {
                        Toast.makeText(StartQuizResolver.this.activity, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", startQuiz.getCourseId());
                    bundle.putString("subCourseId", !TextUtils.isEmpty(activity.subCourseId) && !activity.subCourseId.equalsIgnoreCase("0") ? activity.subCourseId : startQuiz.getSubCourseId());
                    bundle.putString("quizId", String.valueOf(startQuiz.getQuizId()));
                    bundle.putString("quizGuid", startQuiz.getQuizGuid());
                    bundle.putString("quizName", startQuiz.getQuizName());
                    bundle.putBoolean("isInfinity", activity.isRetake);
                    // A position of -1 means no list context, so the position and the
                    // Gson-serialised docsVideos list are passed only for other positions.
                    if (activity.position != -1) {
                        bundle.putInt("position", activity.position);
                        bundle.putString("docsVideosList", new Gson().toJson(activity.docsVideos));
                    }
                    Intent intent = new Intent(activity, TestResultActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    dialog.dismiss();
                    activity.finish();
                }
            });
            dialog.setContentView(binding.getRoot());
            // The sheet is shown, expanded, only while the activity is alive; the broadcast below
            // is sent either way.
            if (!activity1.isFinishing() && !activity1.isDestroyed()) {
                activity1.analytics.logEvent("TestScr_practice_popup_view", null);
                dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                dialog.show();
            }
            // This broadcast goes out even when the sheet was not shown because the activity was
            // finishing or destroyed.
            Intent localIntent = new Intent("test_attempted");
            localIntent.putExtra("AttemptedTestID", this.attemptedTestId);
            LocalBroadcastManager.getInstance(activity1).sendBroadcast(localIntent);
        } else {
            // A quiz that can neither be attempted nor was attempted only has its details bound,
            // with no navigation.
            TestModeChooseActivity.bindQuizDetails(this.activity, startQuiz1);
        }
    }
}
