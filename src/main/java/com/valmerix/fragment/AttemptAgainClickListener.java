/*
 * Handles the "attempt again" tap on an attempted test shown in a bottom sheet, but only after the
 * network check passes. For paid users it starts an asynchronous one-time-attempt check, and
 * OneTimeAttemptResolver handles the reply using the quiz, tag and course ids. Other users go to
 * PaymentBaseActivity with a bundle describing the test and course. Fields such as isPaidUser and
 * courseId are read from the fragment at tap time, so they reflect its state then, not when the
 * listener was built.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;

public final class AttemptAgainClickListener implements View.OnClickListener {
    public final CourseSubFragment courseFragment;
    public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
    public final com.valmerix.datamodels.AttemptedTest item;

    public AttemptAgainClickListener(CourseSubFragment courseFragment, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet, com.valmerix.datamodels.AttemptedTest item) {
        this.courseFragment = courseFragment;
        this.bottomSheet = bottomSheet;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Offline taps return before the dismiss below, so the sheet stays open and no request is
        // sent.
        if (!CommonUtil.Companion.isNetworkAvailable(courseFragment.getActivity())) {
            androidx.compose.foundation.text.o1.showNoInternetToast(courseFragment.getActivity());
            return;
        }
        bottomSheet.dismiss();
        boolean ispaiduser = courseFragment.isPaidUser;
        if (ispaiduser) {

            String contentQuizId = item.getQuizId();
            String contentTagId = item.getContentTagId();
            String courseId = courseFragment.courseId;
            // The course id is passed to the resolver as both the course and the institute
            // argument.
            String instituteId = courseId;

            // request params: token, api key and quiz id
            CommonParams.Builder builder = new CommonParams.Builder();
            androidx.activity.i0.addTokenAndParam(courseFragment.userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
            CommonParams commonParams = builder.build(contentQuizId, "quizId");

            // Retrofit's enqueue runs the call asynchronously and delivers the result to the
            // resolver, which also gets the params' string form and the ids it needs for the next
            // step.
            RestClient.getNewApiInterface()
                    .checkForOneTimeAttempt(commonParams.getMap())
                    .enqueue(new OneTimeAttemptResolver(courseFragment,
                            courseFragment.getActivity(),
                            commonParams.toString(),
                            contentTagId,
                            courseId, instituteId, contentQuizId));
        } else {
            // A detached fragment has no activity to log with or build the Intent from, so the tap
            // is dropped here.
            if (courseFragment.getActivity() == null) return;
            CommonUtil.Companion.logEvent(courseFragment.getActivity(),"Attempted Tests attempt again");
            Bundle bundle = new Bundle();
            bundle.putString("courseId", courseFragment.courseId);
            bundle.putString("source", "Attempted Tests");
            // For example, quiz id 42 becomes "qid=42".
            bundle.putString("id", "qid=" + item.getQuizId());
            bundle.putInt("bundleId", courseFragment.bundleId);
            bundle.putBoolean("isInfinity", courseFragment.isInfinity);
            bundle.putString("loader", "Attempt Again \nFeature of StudyNest Infinity Package");
            bundle.putBoolean("loader_icon_Invisible", true);
            Intent intent = new Intent(courseFragment.getActivity(), PaymentBaseActivity.class);
            intent.putExtras(bundle);
            // Request code 200 routes the payment screen's result back to this fragment's
            // onActivityResult.
            courseFragment.startActivityForResult(intent, 200);
        }

    }
}
