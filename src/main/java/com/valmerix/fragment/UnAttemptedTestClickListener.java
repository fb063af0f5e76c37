/*
 * Handles the attempt-again choice in the unattempted-test fragment's bottom sheet, taking one of
 * two paths after closing the sheet. When the fragment's hideCompoundIcons flag is set, it builds
 * a request from the user's token, the API key and the quiz id. It logs that request to analytics
 * with the credentials removed, then sends a one-time-attempt check whose reply goes to
 * OneTimeAttemptResolver3. Otherwise, while the fragment has an activity, it records the payment
 * source and opens the payment screen for a result, carrying the test's course, category, quiz and
 * bundle ids.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.datamodels.Test;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;

import java.util.HashMap;

public final class UnAttemptedTestClickListener implements View.OnClickListener {
    public final UnAttemptedTestFragment fragment;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final Test test;
    public final String catId;
    public final String catName;

    public UnAttemptedTestClickListener(UnAttemptedTestFragment fragment,
                                 com.google.android.material.bottomsheet.BottomSheetDialog dialog,
                                 Test test, String catId, String catName) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.test = test;
        this.catId = catId;
        this.catName = catName;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (fragment.hideCompoundIcons) {
            String quizId = test.getQuizId();
            String quizGuid = test.getQuizGuid();
            String courseId = test.getCourseId();
            String subCourseId = test.getSubCourseId();

            CommonParams.Builder builder = new CommonParams.Builder();
            // Arguments alternate value then key: the user's token goes under "token" and the API
            // key under "apiKey".
            builder.addIfNotNull(fragment.userCache.getToken(), "token", "YOUR_API_KEY", "apiKey");
            // build adds the quiz id under "quizId", and the resulting params serve both the
            // request and the analytics log.
            CommonParams commonParams = builder.build(quizId, "quizId");
            Bundle bundle = new Bundle();
            bundle.putString("apiname", "apiCallToCheckOneTimeAttempt");
            // The logged params are the request map's toString, less the token and API key.
            HashMap<String, Object> loggedParams = new HashMap<>(commonParams.getMap());
            // Keys are removed from a new HashMap built from the request map, so the map sent with
            // checkForOneTimeAttempt below keeps its credentials.
            loggedParams.remove("token");
            loggedParams.remove("apiKey");
            bundle.putString("params", loggedParams.toString());
            fragment.firebaseAnalytics.logEvent("UnAttemptedTestFragment", bundle);
            // enqueue runs the call asynchronously. The resolver receives the quiz, course, guid
            // and sub-course ids read above, with commonParams.toString() as its request
            // description.
            RestClient.getNewApiInterface().checkForOneTimeAttempt(commonParams.getMap())
                    .enqueue(new OneTimeAttemptResolver3(fragment, fragment.getActivity(), commonParams.toString(), quizId, courseId, quizGuid, subCourseId));
        } else if (fragment.getActivity() != null) {
            // The payment source is recorded before the payment screen opens, tagged as an attempt
            // again from attempted tests.
            CommonUtil.Companion.recordPaymentSource(fragment.getActivity(), "Attempted Tests attempt again");
            Bundle bundle = new Bundle();
            bundle.putString("courseId", test.getCourseId());
            bundle.putString("catId", catId);
            bundle.putString("catName", catName);
            bundle.putString("source", "Attempted Tests");
            // The quiz id is sent as "qid=" followed by the id; for example, quiz 57 gives
            // "qid=57".
            bundle.putString("id", "qid=" + test.getQuizId());
            bundle.putInt("bundleId", test.getBundleId());
            bundle.putString("loader", "Attempt Again \nFeature of Learnly Infinity Package");
            bundle.putBoolean("loader_icon_Invisible", true);
            Intent intent = new Intent(fragment.getActivity(), PaymentBaseActivity.class);
            intent.putExtras(bundle);
            // Request code 200 lets the activity's onActivityResult tell this payment result apart
            // from others.
            fragment.getActivity().startActivityForResult(intent, 200);
        }
    }
}
