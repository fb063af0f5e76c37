/*
 * Runs when a test row is tapped. It sets the owner's isExpanded to whether the user's cached
 * categories include the test's course, and shows or hides the attempt section based on the
 * attempt count. It then logs an analytics event and fires two independent requests: a
 * one-time-attempt check and a start-quiz call. Both go through Retrofit enqueue without waiting
 * on each other, so their resolvers can run in either order. The owning adapter supplies the user
 * cache, binding, analytics logger and activity that each step uses.
 */
package com.valmerix.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valmerix.datamodels.CategoryItem;
import com.valmerix.datamodels.OneTimeAttemptResponse;
import com.valmerix.datamodels.StartQuiz;
import com.valmerix.datamodels.Test;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import com.valmerix.util.BundleUtils;

public final class AttemptClickListener implements View.OnClickListener {

    public final AttemptedTestAdapter owner;
    public final Test test;

    public AttemptClickListener(AttemptedTestAdapter owner, Test test) {
        this.owner = owner;
        this.test = test;
    }

    @Override
    public void onClick(View view) {
        AttemptedTestAdapter owner = this.owner;
        Test test = this.test;

        UserCacheManager userCache = owner.userCache;

        boolean isSubscribed = false;
        final String courseId = test.getCourseId();

        // With no cached user data the loop is skipped and isSubscribed stays false. Category ids
        // are ints, so each one is turned into a string before comparing: a courseId of "42"
        // matches a category with id 42, and a null or empty courseId never matches.
        if (userCache.hasUserData()) {
            List<CategoryItem> categoryItemList = userCache.getUserData().getCategories();
            for (int i = 0; i < categoryItemList.size(); i++) {
                if (courseId != null && !courseId.isEmpty() && Integer.toString(categoryItemList.get(i).getId()).equals(courseId)) {
                    isSubscribed = true;
                }
                if (isSubscribed) break;
            }
        }

        owner.isExpanded = isSubscribed;
        // The section is hidden only when the two counts are equal, e.g. 2 of 2 hides it and 1 of
        // 2 shows it. Both branches set visibility explicitly, so an earlier hide is undone.
        if(test.getAttemptCount() == test.getAttemptLimit()){
            owner.binding.attemptLayout.setVisibility(View.GONE);
            owner.binding.attemptDivider.setVisibility(View.GONE);
        } else {
            owner.binding.attemptLayout.setVisibility(View.VISIBLE);
            owner.binding.attemptDivider.setVisibility(View.VISIBLE);
        }

        String testId = test.getQuizId();
        String testGuid = test.getQuizGuid();
        String courseId2 = test.getCourseId();
        String baseCourseId = test.getBaseCourseId();

        String name = test.getName();
        String name2 = test.getSecondaryName();

        // Check whether the test allows only one attempt
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(userCache.getToken(), "token", "YOUR_API_KEY", "apiKey");
        CommonParams commonParams = builder.build(testId, "quizId");
        Bundle apiTracker = BundleUtils.bundleOf("apiname", "apiCallToCheckOneTimeAttempt");
        // The token and API key are kept out of the analytics event.
        HashMap<String, Object> loggedParams = new HashMap<>(commonParams.getMap());
        // Removal acts on the HashMap copy, so the map sent by the request below keeps both
        // entries.
        loggedParams.remove("token");
        loggedParams.remove("apiKey");
        apiTracker.putString("params", loggedParams.toString());
        owner.analytics.logEvent("UnAttemptedTestFragment", apiTracker);
        Call<OneTimeAttemptResponse> call = RestClient.getNewApiInterface().checkForOneTimeAttempt(commonParams.getMap());
        call.enqueue(new CheckOneTimeAttemptResolver(owner, owner.activity, commonParams.toString(), testId, courseId2, testGuid, name, baseCourseId, name2));

        String testId2 = test.getQuizId();
        String quizGuid2 = test.getQuizGuid();
        String courseId3 = test.getCourseId();
        CommonParams.Builder builder2 = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
        builder2.addIfNotNull(userCache.getToken(), "token", testId2, "quizId");
        builder2.add(quizGuid2, "quizguid");
        // TextUtils.isEmpty is true for null as well as "", and either case sends "-1" as
        // CourseID.
        CommonParams commonParams2 = builder2.build(TextUtils.isEmpty(courseId3) ? "-1" : courseId3, "CourseID");
        Call<StartQuiz> onlinePracticeDetails = RestClient.getNewApiInterface().startQuiz(commonParams2.getMap());
        onlinePracticeDetails.enqueue(new StartQuizResolver(owner, owner.activity, commonParams2.toString()));
    }
}
