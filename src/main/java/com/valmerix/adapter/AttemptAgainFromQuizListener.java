/*
 * Handles the attempt-again button in a bottom sheet opened from UpNextLearnAdapter. A click
 * always closes the sheet, then the adapter's premium flag decides the route. A premium user
 * triggers an asynchronous one-time-attempt check, whose reply goes to TestAttemptCheckResolver
 * with the quiz id, the quiz's package id as sub-course id, and the adapter's course id and
 * subject name. Anyone else is sent to PaymentBaseActivity with a bundle describing the quiz and
 * category, provided the adapter has an activity. Adapter fields are read at click time, while the
 * quiz and category are fixed at construction.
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

public final class AttemptAgainFromQuizListener implements View.OnClickListener {
    public final UpNextLearnAdapter holder;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;
    public final ContentItem4 quiz;
    public final String catId;
    public final String catName;

    public AttemptAgainFromQuizListener(UpNextLearnAdapter holder,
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
        // The sheet closes on every click, including when neither branch runs, which happens for a
        // non-premium user with no activity on the adapter.
        sheet.dismiss();

        // Premium users are checked for a one-time attempt, others are sent to the payment screen
        if (holder.isPremium) {
            String quizId = quiz.getQuizId();
            // The quiz's package id travels to the resolver in the sub-course slot.
            String subCourseId = quiz.getPackageId();
            String courseId = holder.courseId;
            String subjectName = holder.subjectName;

            CommonParams.Builder commonParamsBuilder = new CommonParams.Builder();
            androidx.activity.i0.addTokenAndParam(holder.userCache, commonParamsBuilder, "token", "YOUR_API_KEY", "apiKey");
            // The quiz id is the only per-click request value. The map is what the request sends,
            // and the string form goes to the resolver as text.
            CommonParams params = commonParamsBuilder.build(quizId, "quizId");
            RestClient.getNewApiInterface()
                    .checkForOneTimeAttempt(params.getMap())
                    .enqueue(new TestAttemptCheckResolver(holder, holder.activity, params.toString(), subCourseId, courseId, subjectName, quizId));
        } else if (holder.activity != null) {
            CommonUtil.Companion.logPaymentEntry(holder.activity, "Attempted Tests attempt again");
            Bundle bundle = new Bundle();
            bundle.putString("courseId", holder.courseId);
            bundle.putString("catId", catId);
            bundle.putString("catName", catName);
            bundle.putString("source", "Attempted Tests");
            // The id extra is prefixed with qid=, so quiz id 7 becomes qid=7.
            bundle.putString("id", "qid=" + quiz.getQuizId());
            bundle.putInt("bundleId", holder.viewType);
            // Here the isInfinity extra comes from the adapter's isFree flag.
            bundle.putBoolean("isInfinity", holder.isFree);
            bundle.putString("loader", "Attempt Again \nFeature of Learnova Infinity Package");
            bundle.putBoolean("loader_icon_Invisible", true);
            Intent intent = new Intent(holder.activity, PaymentBaseActivity.class);
            intent.putExtras(bundle);
            // Request code 200 identifies this payment result in the host activity's
            // onActivityResult.
            holder.activity.startActivityForResult(intent, 200);
        }
    }
}
