/*
 * When the attempt-again button in a bottom sheet is clicked, this listener first dismisses the
 * sheet. A subscribed user then gets a server check of whether the test may be attempted once
 * more. Any other user is sent to the payment screen. On the subscribed path it builds the request
 * parameters, logs them to analytics and enqueues checkForOneTimeAttempt, and
 * OneTimeAttemptResolver3 handles the reply. On the other path it packs the test and category
 * details into extras and starts PaymentBaseActivity for a result.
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
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valmerix.util.BundleUtils;

import java.util.HashMap;

public final class AttemptAgainClickListener2 implements View.OnClickListener {
    /**
     * The fragment supplies the subscription flag, the user cache and analytics, and catId and
     * catName are read only on the payment path.
     */
    public final AttemptedTestFragment fragment;
    public final BottomSheetDialog dialog;
    public final Test test;
    public final String catId;
    public final String catName;

    public AttemptAgainClickListener2(AttemptedTestFragment fragment, BottomSheetDialog dialog, Test test, String catId, String catName) {
        this.fragment=fragment;
        this.dialog=dialog;
        this.test=test;
        this.catId=catId;
        this.catName=catName;
    }
    @Override
    public void onClick(View view) {

        // The sheet is closed before either branch runs, so even a click that ends with no further
        // action still dismisses it.
        dialog.dismiss();
        Test pos=test;

        if (fragment.isSubscribed) {
            String id = pos.getId();
            String guid = pos.getGuid();
            String courseId = pos.getCourseId();
            String subjectID = pos.getSubCourseId();
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.addIfNotNull(fragment.userCache.getToken(), "token", "YOUR_API_KEY", "apiKey");
            // The test id is passed to build with the key "quizId".
            CommonParams commonParams = builder.build(id, "quizId");

            // The request parameters, less the token and API key, are logged to analytics under
            // the API name before the call is sent.
            Bundle bundle = BundleUtils.bundleOf("apiname", "apiCallToCheckOneTimeAttempt");
            // This is a new HashMap built from the parameter map, so removing the token and API
            // key here changes only the logged copy and not the map sent in the request below.
            HashMap<String, Object> loggedParams = new HashMap<>(commonParams.getMap());
            loggedParams.remove("token");
            loggedParams.remove("apiKey");
            bundle.putString("params", loggedParams.toString());
            fragment.analytics.logEvent("AttemptedTestFragment", bundle);
            // The resolver receives the parameter string and the test's id, course id, guid and
            // sub-course id so that it can act on the server's answer.
            RestClient.getNewApiInterface().checkForOneTimeAttempt(commonParams.getMap()).enqueue(new OneTimeAttemptResolver3(fragment, fragment.getActivity(),commonParams.toString(), id, courseId, guid, subjectID));
        } else {
            // If the fragment has no activity, nothing happens on this path beyond the dismissal
            // done above.
            if (fragment.getActivity() != null) {
                CommonUtil.Companion.logAnalytics(fragment.getActivity(), "Attempted Tests attempt again");
                Bundle bundle = new Bundle();
                bundle.putString("courseId", pos.getCourseId());
                bundle.putString("catId", catId);
                bundle.putString("catName", catName);
                bundle.putString("source","Attempted Tests");
                // The id extra is prefixed, so a test id of 42 is sent as "qid=42".
                bundle.putString("id", "qid=" + pos.getId());
                bundle.putInt("bundleId", pos.getBundleId());
                bundle.putString("loader", "Attempt Again \nFeature of ValmeRix Infinity Package");
                bundle.putBoolean("loader_icon_Invisible", true);
                Intent intent = new Intent(fragment.getActivity(), PaymentBaseActivity.class);
                intent.putExtras(bundle);
                // The request code is 200, so the result comes back to the hosting activity's
                // onActivityResult.
                fragment.getActivity().startActivityForResult(intent, 200);
            }
        }
    }
}
