package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valmerix.ColorResources;
import com.valmerix.StringResources;
import com.valmerix.adapter.QuizPagerAdapter;
import com.valmerix.datamodels.Question;
import com.valmerix.datamodels.TestSession;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * ResponseResolver for the "Test_GetAllQuestionsListDynamic" API call (dynamic test mode).
 */
public final class DynamicTestQuestionsResolver extends ResponseResolver<TestSession> {

    public final TestActivity activity;
    public final boolean advance;

    /**
     * advance moves the pager one page forward after appended questions arrive on a later load.
     */
    public DynamicTestQuestionsResolver(TestActivity activity, Activity ctx, String mKey, boolean advance) {
        super(ctx, "Test_GetAllQuestionsListDynamic", mKey);
        this.activity = activity;
        this.advance = advance;
    }

    @Override
    public void success(TestSession testSession) {
        // Throws NullPointerException if the list is null, so the null check below never sees a
        // null list.
        testSession.getList().toString();
        // Flag 1024 is FLAG_FULLSCREEN, hiding the status bar during the test.
        activity.getWindow().addFlags(1024);

        activity.loadMore = testSession.getIsLoadMore();
        // Remembers where the user was before this batch is appended.
        activity.lastPosition = activity.currentPosition;
        activity.isLoaded = true;
        activity.hasMoreQuestions = testSession.getIsLoadMore();

        if (testSession.getList() != null && testSession.getList().size() != 0) {
            // The activation broadcast is sent once; the preference flag stops repeats on later
            // loads.
            if (!activity.preferences.getBoolean("user_activation_attempt_test", false)) {
                Intent intent = new Intent("user_activated");
                intent.putExtra("option", "user_activation_attempt_test");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                activity.preferences.edit().putBoolean("user_activation_attempt_test", true).apply();
            }
            // skipDelayedTask lets a caller suppress the ten-second delayed task.
            if (!activity.skipDelayedTask) activity.handler.postDelayed(activity.delayedTask, 10000);

            activity.errorLayout.setVisibility(8);
            activity.contentLayout.setVisibility(0);
            // Questions are appended, not replaced, so paged loads grow one list the adapter
            // shares.
            activity.questionList.addAll(testSession.getList());

            // Warns when the server returned fewer than requested, e.g. 18 of 25 asked for.
            if (activity.questionList.size() < activity.questionCount) {
                Toast.makeText(activity, "Maximum questions available: " + activity.questionList.size(), 1).show();
            }

            activity.isTestStarted = true;
            if (activity.isTimedTest) {
                activity.timerView.setVisibility(0);
                activity.timeUpView.setVisibility(8);
                // two minutes per question
                TestActivity.startCountdown(activity, 120000 * activity.questionList.size());
                activity.pauseView.setVisibility(8);
            } else {
                activity.timerView.setVisibility(8);
                activity.timeUpView.setVisibility(8);
                activity.chronometer.start();
                activity.pauseView.setVisibility(8);
            }

            activity.titleText.setText(activity.testName);
            // Only the first question's section name decides whether the test is treated as
            // sectioned.
            if (!TextUtils.isEmpty(activity.questionList.get(0).getSectionName())) {
                // LinkedHashMap keeps the first question of each section in the order sections
                // appear.
                HashMap map = new LinkedHashMap();
                for (Question question : activity.questionList) {
                    if (!TextUtils.isEmpty(question.getSectionName()) && !map.containsKey(question.getSectionName())) {
                        map.put(question.getSectionName(), question);
                    }
                }
                activity.binding.sectionFilterView.setVisibility(8);
            } else {
                activity.sectionHeaderView.setVisibility(8);
            }
            // On later loads the existing adapter already holds questionList, so a notify is
            // enough.
            if (activity.questionPagerAdapter != null) {
                activity.questionPagerAdapter.notifyDataSetChanged();
                if (advance) {
                    activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1);
                }
            } else {
                // First load builds the adapter over the same list object that later loads append
                // to.
                activity.questionPagerAdapter = new QuizPagerAdapter(true, activity, activity.questionList, activity.isTestStarted, activity.testId, activity.showSolutions, true, activity.textSize, false, activity.languageId, new RefreshCallback(this));
                activity.questionPagerAdapter.listener = new PagerAdapterListener(this);
                activity.questionPagerAdapter.showSubmit = true;
                activity.questionPagerAdapter.reviewing = false;
                activity.questionPagerAdapter.notifyDataSetChanged();
                activity.viewPager.setAdapter(activity.questionPagerAdapter);
                // Restores the saved position rather than starting at zero.
                activity.viewPager.setCurrentItem(activity.currentPosition);
                Log.d("viewpagerpsotion3", "success: " + activity.viewPagerPosition);
            }
            // Both timers restart here, so a later load also resets them.
            activity.questionStartTime = System.currentTimeMillis();
            activity.testStartTime = System.currentTimeMillis();
            activity.firebaseAnalytics.logEvent("TestScr_first_ques_view", null);
            activity.activityLogger.log("Test Attempt");
            activity.timeTracker.start();
            String str = CommonUtil.LOG_TAG;
            CommonUtil.Companion.logScreenView(activity, "Dynamic Test: " + activity.testName);
        } else {
            activity.contentLayout.setVisibility(8);
            activity.errorLayout.setVisibility(0);
            activity.errorText.setText(activity.getString(StringResources.no_questions_found));
            activity.retryButton.setVisibility(0);
        }
    }

    @Override
    public void onApiError(APIError aPIError) {
        aPIError.getMessage();
        activity.loadingView.setVisibility(8);
        activity.loadingView.c();
        activity.contentLayout.setVisibility(8);
        // Network errors are checked first, so they never reach the message-text checks.
        if (aPIError.isNetworkError()) {
            activity.errorLayout.setVisibility(0);
            activity.networkErrorView.setVisibility(0);
        } else if (!TextUtils.isEmpty(aPIError.getMessage()) && aPIError.getMessage().toLowerCase().contains("infinity")) {
            activity.errorLayout.setVisibility(8);
            activity.limitReachedLayout.setVisibility(0);
            activity.limitMessageText.setText(activity.getString(StringResources.dynamic_test_limit_message));
            activity.limitTitleText.setText(activity.getString(StringResources.maximum_dynamic_test_limit_reached));
            activity.joinInfinityView.setOnClickListener(new InfinityUpgradeClickListener(this));
        } else {
            activity.errorLayout.setVisibility(0);
            activity.limitReachedLayout.setVisibility(8);
            activity.errorText.setText(activity.getString(StringResources.check_connection));
            activity.networkErrorView.setVisibility(8);
            activity.retryButton.setVisibility(0);
            activity.retryButton.setText(activity.getString(StringResources.retry));
            activity.retryButton.setBackgroundColor(activity.getResources().getColor(ColorResources.red));
            activity.retryButton.setAllCaps(true);
        }
    }
}
