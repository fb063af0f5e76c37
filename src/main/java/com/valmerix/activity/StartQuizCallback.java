/*
 * Receives the start-quiz response requested by TestInstructionsActivity.startQuiz2 and updates
 * the screen from it. On success it stores the quiz on the activity and takes one of three paths:
 * start at once (payment or TestActivity), show the completed-attempt sheet, or bind the
 * instructions and show the start button. On failure it shows either a retry view or the error
 * card. The listeners it creates reach the activity and the request's ids through this object.
 */
package com.valmerix.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valmerix.databinding.AttemptAgainDialogBinding;
import com.valmerix.datamodels.StartQuiz;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class StartQuizCallback extends ResponseResolver<StartQuiz> {
    public final TestInstructionsActivity activity;
    /**
     * These are the ids the request was sent with. RetryClickListener resends exactly these, and
     * the completed-attempt broadcast reports quizId.
     */
    public final String quizId, quizGuid, courseId;

    public StartQuizCallback(TestInstructionsActivity activity, Activity a, String req, String quizId, String quizGuid, String courseId) {
        super(a, "Test_StartQuiz", req);
        this.activity = activity;
        this.quizId = quizId;
        this.quizGuid = quizGuid;
        this.courseId = courseId;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onApiError(APIError error) {
        TestInstructionsActivity activity = this.activity;
        // Only the spinner is stopped here. The network branch leaves the placeholder showing with
        // the no-internet layout, and the other branch hides it.
        activity.placeholderLayout.setVisibility(View.VISIBLE);
        activity.progressWheel.stopSpinning();
        activity.progressWheel.setVisibility(View.GONE);
        if(error.isNetworkError()){
            activity.noInternetLayout.setVisibility(View.VISIBLE);
            // On Clicking try again Button,call the Api Again
            activity.tryAgainText.setOnClickListener(new RetryClickListener(this));
        } else {
            // The neighbouring-content request is skipped when the activity's course id is empty,
            // "0" or "-1"; startQuiz2 sends "-1" when the course id is empty. Its response goes to
            // CourseNextContentResolver.
            if(!TextUtils.isEmpty(activity.courseId) && !activity.courseId.equalsIgnoreCase("0")&&!activity.courseId.equalsIgnoreCase("-1")) {
                CommonParams.Builder builder = new CommonParams.Builder();
                builder.addIfNotNull(activity.userCache.getToken(), "token");
                builder.addIfNotNull("YOUR_API_KEY", "apiKey");
                builder.addIfNotNull(activity.courseId, "CourseId");
                builder.addIfNotNull(activity.quizId, "ContentId");
                builder.addIfNotNull(1, "contenttype");
                CommonParams commonParams = new CommonParams(builder); //call to get previous and next contentId
                RestClient.getNewApiInterface().getCourseNextPreviousContent(commonParams.getMap()).enqueue(
                        new CourseNextContentResolver(activity, activity, commonParams.toString()));
            }
            // The included error card replaces the placeholder and shows the server's error
            // message in its date text view.
            activity.placeholderLayout.setVisibility(View.GONE);
            activity.binding.included.getRoot().setVisibility(View.VISIBLE);
            activity.binding.included.tvDate.setText(error.getErrorMessage());
            // The unlock-tests link is hidden when the user is subscribed to the course the
            // request was made for. This check uses the callback's courseId, not the activity
            // field checked above.
            activity.binding.included.llUnlockTests.setVisibility(CommonUtil.Companion.isCourseSubscribed(activity.userCache, courseId)? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void success(StartQuiz data) {
        TestInstructionsActivity activity = this.activity;
        // These fields are set before any branch, so that later listeners and payment extras see
        // the server's values for this quiz.
        activity.quiz = data;
        activity.isInfinity = data.isInfinity();
        activity.bundleId = data.getBundleId();
        // For direct-start quizzes the instructions are never shown: the activity finishes after
        // launching either payment or the test.
        if (data.isDirectStart()) {
            activity.placeholderLayout.setVisibility(View.GONE);
            activity.progressWheel.stopSpinning();
            activity.progressWheel.setVisibility(View.GONE);
            // An unpurchased paid quiz goes to payment. The source falls back to "Paid Test" when
            // the intent gave none, and the id is sent as qid= followed by the quiz id.
            if(!data.isPurchased() && data.isPaid()){//paid
                CommonUtil.Companion.trackPaymentSource(activity, "Test Instructions Screen paid test");
                Bundle bundle = new Bundle();
                bundle.putString("courseId", data.getCourseId());
                bundle.putString("catId", activity.catId);
                bundle.putString("catName", activity.catName);
                bundle.putString("source", !TextUtils.isEmpty(activity.source)? activity.source : "Paid Test");
                bundle.putString("id", "qid="+data.getQuizId());
                bundle.putInt("bundleId", activity.bundleId);
                bundle.putBoolean("isInfinity", activity.isInfinity);
                Intent intent = new Intent(activity, PaymentBaseActivity.class);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 200);
            } else {
                Bundle bundleFree = new Bundle();
                bundleFree.putInt("sourceType", activity.sourceType);
                bundleFree.putString("sourceId", activity.sourceId);
                bundleFree.putString("quizGuid", data.getQuizGuid());
                bundleFree.putString("courseId", data.getCourseId());
                // The intent's sub-course id wins unless it is empty or "0", the same rule the
                // start button uses.
                bundleFree.putString("subCourseId", !TextUtils.isEmpty(activity.subCourseId) && !activity.subCourseId.equalsIgnoreCase("0") ?
                        activity.subCourseId : data.getSubCourseId());
                Intent intent = new Intent(activity, TestActivity.class);
                intent.putExtras(bundleFree);
                activity.startActivity(intent);
            }
            activity.finish();
        } else if(data.isAttemptCompleted()){ // one time attempt already finished
            activity.placeholderLayout.setVisibility(View.GONE);
            activity.progressWheel.stopSpinning();
            activity.progressWheel.setVisibility(View.GONE);
            activity.startQuizLayout.setVisibility(View.GONE);
            TestInstructionsActivity.bindQuiz(activity, data);
            BottomSheetDialog dialog = new BottomSheetDialog(activity.selfActivity);

            AttemptAgainDialogBinding b = AttemptAgainDialogBinding.inflate(activity.getLayoutInflater());

            boolean isSubscribed = activity.userCache.isSubscribed();
            // Subscribed users see the attempt-again text with all its compound drawables removed.
            if(isSubscribed) {
                b.tvAttemptAgain.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }

            b.tvAttemptAgain.setOnClickListener(new AttemptAgainClickListener(this, data));
            b.cvViewResult.setOnClickListener(new PracticeResultClickListener(this, data));
            dialog.setContentView(b.getRoot());

            // Showing a dialog for a finishing or destroyed activity can throw a window error, so
            // the sheet and its analytics event are skipped then.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.analytics.logEvent("TestScr_practice_popup_view", null);
                dialog.setCancelable(true);
                dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                dialog.show();
            }

            // The broadcast is sent even when the sheet is not shown. It carries the quiz id the
            // request used, not the id from the server's response.
            Intent intent = new Intent("test_attempted");
            intent.putExtra("AttemptedTestID", quizId);
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

        } else {
            // In the normal case the loader is hidden, the start button is shown and the details
            // are filled in; the start button's listener in onCreate decides what happens next.
            activity.placeholderLayout.setVisibility(View.GONE);
            activity.progressWheel.stopSpinning();
            activity.progressWheel.setVisibility(View.GONE);
            activity.startQuizLayout.setVisibility(View.VISIBLE);
            TestInstructionsActivity.bindQuiz(activity, data);
        }
    }
}
