/*
 * Handles the ask-question button on the course list. Users without phone verification get the
 * phone verification popup, and verified users take one of several paths chosen by
 * SearchResultActivity.caseAskMode. Mode 1 opens ForumActivity2 for a result, carrying the search
 * query and ids. Modes 2 and 4 post discussion content through the fragment. Mode 3 sends a
 * save-demand request whose reply SaveDemandResolver handles. Modes 2 to 4 set loadPending on the
 * fragment first, and a verified click is logged to analytics whatever the mode, even an unknown
 * one.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.ForumActivity2;
import com.valmerix.activity.SearchResultActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.PhonePopupHelper;

public final class AskQuestionClickListener implements View.OnClickListener {
    public final CourseListFragment fragment;

    public AskQuestionClickListener(CourseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        // A null user is treated the same as an unverified one, so both get the verification popup
        // instead of any ask path.
        if (fragment.userCacheManager.getUserData() != null && fragment.userCacheManager.getUserData().isPhoneVerified()) {
            switch (SearchResultActivity.caseAskMode) {
                case 1:
                    final Intent askIntent = new Intent(fragment.activity, ForumActivity2.class);
                    Bundle inBundle = new Bundle();
                    // These extras copy the search state held in static fields of
                    // SearchResultActivity, so they reflect whatever search last set them.
                    inBundle.putInt("caseAskQ", SearchResultActivity.caseAskMode);
                    inBundle.putString("question_string", SearchResultActivity.query);
                    inBundle.putLong("conId", SearchResultActivity.conceptId);
                    inBundle.putString("courseId", SearchResultActivity.courseId);
                    inBundle.putInt("DemandType", SearchResultActivity.demandType);
                    // classId falls back to 0 when the hosting activity's intent has no such
                    // extra.
                    inBundle.putInt("classId", fragment.activity.getIntent().getIntExtra("classId", 0));
                    askIntent.putExtras(inBundle);
                    // Request code 1578 identifies this request when the forum activity's result
                    // comes back to the fragment.
                    fragment.startActivityForResult(askIntent, 1578);
                    break;
                case 2:
                    fragment.loadPending = true;
                    CourseListFragment.postDiscussContent(fragment);
                    break;
                case 3:
                    // "Add to Demand" API call
                    fragment.loadPending = true;
                    String curate_cont_token = "YOUR_API_TOKEN";
                    CommonParams.Builder builder = new CommonParams.Builder();
                    androidx.activity.i0.addTokenAndParam(fragment.userCacheManager, builder, "token", curate_cont_token, "apiKey");
                    builder.addIfNotNull(SearchResultActivity.query, "Topic");
                    builder.addIfNotNull("", "Description");
                    builder.addIfNotNull(SearchResultActivity.demandType, "DemandType");
                    builder.addIfNotNull(SearchResultActivity.courseId, "SuggestedCourseId");
                    builder.addIfNotNull(SearchResultActivity.conceptId, "SuggestedContentId");
                    // The built params are used twice: their map is the request body and their
                    // string form is handed to the resolver as its request code.
                    CommonParams commonParams = new CommonParams(builder);
                    RestClient.getNewApiInterface().saveDemand(commonParams.getMap())
                            .enqueue(new SaveDemandResolver(fragment, fragment.activity, commonParams.toString()));
                    break;
                case 4:
                    fragment.loadPending = true;
                    CourseListFragment.postDiscussContent(fragment);
                    break;
                default:
                    break;
            }
            fragment.firebaseAnalytics.logEvent("Discuss_ask_askQues_click", null);
        } else {
            PhonePopupHelper.showPhoneVerification(fragment.activity, "");
        }
    }
}
