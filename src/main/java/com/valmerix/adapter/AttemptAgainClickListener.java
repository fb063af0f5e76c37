/*
 * Handles the attempt-again button in a bottom sheet opened from CourseContentAdapter. A click
 * always closes the sheet, then the adapter's subscription flag picks one of two paths. A
 * subscribed user triggers an asynchronous one-time-attempt check, and its reply goes to
 * TestAttemptResolver together with the quiz, package, course and parent ids. Anyone else is sent
 * to PaymentBaseActivity with a bundle that describes the quiz and its category, but only if the
 * adapter has an activity. Adapter fields are read when the click happens, while the quiz and
 * category are fixed when the listener is built.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.datamodels.ContentItem4;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;

/**
 * Holds the adapter whose flags and ids are read on click, the sheet to close, and the quiz and
 * category id and name that are forwarded to the payment screen.
 */
public final class AttemptAgainClickListener implements View.OnClickListener {
    public final CourseContentAdapter holder;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;
    public final ContentItem4 quiz;
    public final String catId;
    public final String catName;

    public AttemptAgainClickListener(CourseContentAdapter holder,
                                     com.google.android.material.bottomsheet.BottomSheetDialog sheet,
                                     ContentItem4 quiz,
                                     String catId,
                                     String catName) {
        this.holder = holder;
        this.sheet = sheet;
        this.quiz = quiz;
        this.catId = catId;
        this.catName = catName;
    }

    @Override
    public final void onClick(View view) {
        // The sheet is dismissed before the branch. It therefore closes even when neither path
        // runs, which happens for a user who is not subscribed when the adapter has no activity.
        sheet.dismiss();

        // Subscribers are checked for a one-time attempt, others are sent to the payment screen
        if (holder.isSubscribed) {
            String quizId = quiz.getQuizId();
            String packageId = quiz.getPackageId();
            String courseId = holder.courseId;
            String parentId = holder.parentId;

            CommonParams.Builder commonParamsBuilder = new CommonParams.Builder();
            androidx.activity.i0.addTokenAndParam(holder.userCache, commonParamsBuilder, "token", "YOUR_API_KEY", "apiKey");
            // Only the quiz id is added as a request value beyond the shared ones. The map form is
            // what checkForOneTimeAttempt sends, and the string form goes to the resolver as text.
            CommonParams params = commonParamsBuilder.build(quizId, "quizId");
            RestClient.getNewApiInterface()
                    .checkForOneTimeAttempt(params.getMap())
                    .enqueue(new TestAttemptResolver(holder, holder.activity, params.toString(), packageId, courseId, parentId, quizId));
        } else if (holder.activity != null) {
            CommonUtil.Companion.logPaymentEntry(holder.activity, "Attempted Tests attempt again");
            Bundle bundle = new Bundle();
            bundle.putString("courseId", holder.courseId);
            bundle.putString("catId", catId);
            bundle.putString("catName", catName);
            bundle.putString("source", "Attempted Tests");
            // The id extra is prefixed with qid=, so quiz id 42 becomes qid=42.
            bundle.putString("id", "qid=" + quiz.getQuizId());
            bundle.putInt("bundleId", holder.viewType);
            bundle.putBoolean("isInfinity", holder.isPreview);
            bundle.putString("loader", "Attempt Again \nFeature of Learnova Infinity Package");
            bundle.putBoolean("loader_icon_Invisible", true);
            Intent intent = new Intent(holder.activity, PaymentBaseActivity.class);
            intent.putExtras(bundle);
            // Request code 200 lets the host activity's onActivityResult tell this payment result
            // apart from other results.
            holder.activity.startActivityForResult(intent, 200);
        }
    }
}
