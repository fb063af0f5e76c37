/*
 * Handles the attempt-again button in the bottom sheet that StartQuizCallback shows when a
 * one-time test is already completed. For subscribed users it asks the server whether another
 * attempt is allowed, and the response goes to OneTimeAttemptResolver2. Other users are sent to
 * the payment screen, and the instructions screen closes.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.datamodels.StartQuiz;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;

public final class AttemptAgainClickListener implements View.OnClickListener {
    public final StartQuizCallback callback;
    public final StartQuiz quiz;

    @Override
    public final void onClick(View view) {
        StartQuizCallback callback = this.callback;
        // Subscription is read from the user cache at click time, not when the listener is built,
        // so it decides the branch on every tap.
        boolean isSubscribed = callback.activity.userCache.isSubscribed();
        TestInstructionsActivity activity = callback.activity;
        if(isSubscribed){
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.addIfNotNull(activity.userCache.getToken(), "token");
            builder.addIfNotNull("YOUR_API_KEY", "apiKey");
            // The API call sends the activity's quiz id from the intent, while the payment branch
            // below sends the id from the server's quiz object.
            builder.addIfNotNull(activity.quizId, "quizId");
            CommonParams commonParams = new CommonParams(builder);
            RestClient.getNewApiInterface().checkForOneTimeAttempt(commonParams.getMap()).enqueue(new OneTimeAttemptResolver2(activity, activity, commonParams.toString()));

        } else {
            CommonUtil.Companion.trackPaymentSource(activity, "Test Instructions attempt again");
            Bundle bundle = new Bundle();
            bundle.putString("courseId", quiz.getCourseId());
            bundle.putString("catId", activity.catId);
            bundle.putString("catName", activity.catName);
            bundle.putString("source", "Attempt Again");
            // The payment screen gets the quiz id with a qid= prefix, so quiz 42 is sent as
            // qid=42.
            bundle.putString("id", "qid="+ quiz.getQuizId());
            bundle.putString("loader", "Attempt Again \nFeature of StudyNest Infinity Package");
            bundle.putBoolean("loader_icon_Invisible", true);
            bundle.putInt("bundleId", activity.bundleId);
            bundle.putBoolean("isInfinity", activity.isInfinity);
            Intent intent = new Intent(activity, PaymentBaseActivity.class);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 200);
            // The instructions screen finishes right after the payment screen is launched, so it
            // is not on the back stack when the user leaves payment.
            activity.finish();
        }
    }

    public AttemptAgainClickListener(StartQuizCallback callback, StartQuiz quiz) {
        this.callback = callback;
        this.quiz = quiz;
    }
}
