/*
 * Handles the answer to the dynamic-test question request by writing into TestActivity's shared
 * fields and views. A non-empty list is appended to activity.questionList. A countdown or an
 * elapsed timer is then started. The existing QuizPagerAdapter is refreshed, or a new one is built
 * and wired to RefreshCallback and PagerAdapterListener, which reach back into the activity
 * through this resolver's activity field. A null or empty list, or an API error, swaps the test
 * content for an error, no-internet or limit layout instead.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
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

    /**
     * Activity whose fields and views every callback here reads and writes; the listeners created
     * below reach it through this field.
     */
    public final TestActivity activity;
    /**
     * When true and an adapter already exists, the pager moves one page forward after the new
     * batch is appended, e.g. from item 9 to 10.
     */
    public final boolean advance;

    public DynamicTestQuestionsResolver(TestActivity activity, Activity ctx, String mKey, boolean advance) {
        // Passes the endpoint name, context and key to ResponseResolver.
        super(ctx, "Test_GetAllQuestionsListDynamic", mKey);
        this.activity = activity;
        this.advance = advance;
    }

    @Override
    public void success(TestSession testSession) {
        // A null list is tolerated here, so the null check below can see a null list.
        String.valueOf(testSession.getList());
        // FLAG_FULLSCREEN hides the status bar during the test.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // loadMore and hasMoreQuestions both take the server's load-more flag, and lastPosition
        // records where the user stood before this batch arrived.
        activity.loadMore = testSession.getIsLoadMore();
        activity.lastPosition = activity.currentPosition;
        activity.questionsLoaded = true;
        activity.hasMoreQuestions = testSession.getIsLoadMore();

        // Null and empty lists both fall to the error branch at the end.
        if (testSession.getList() != null && testSession.getList().size() != 0) {
            // The activation broadcast fires once per preference store: the first non-empty load
            // sets the flag, and later loads skip this block.
            if (!activity.prefs.getBoolean("user_activation_attempt_test", false)) {
                Intent intent = new Intent("user_activated");
                intent.putExtra("option", "user_activation_attempt_test");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                activity.prefs.edit().putBoolean("user_activation_attempt_test", true).apply();
            }
            // Schedules the tooltip 10 seconds later unless one was already shown.
            if (!activity.tooltipShown) activity.tooltipHandler.postDelayed(activity.tooltipRunnable, 10000);

            activity.errorLayout.setVisibility(View.GONE);
            activity.testContentLayout.setVisibility(View.VISIBLE);
            // Appends rather than replaces, so a load-more batch extends the list and existing
            // questions keep their positions.
            activity.questionList.addAll(testSession.getList());

            // Compares the accumulated list against the request, e.g. 18 loaded against 25
            // requested shows "Maximum questions available: 18".
            if (activity.questionList.size() < activity.requestedQuestionCount) {
                Toast.makeText(activity, "Maximum questions available: " + activity.questionList.size(), Toast.LENGTH_LONG).show();
            }

            activity.testStarted = true;
            // The countdown total uses the accumulated list size, e.g. 15 questions give 1,800,000
            // ms; the product is int arithmetic and stays in range up to 17,895 questions.
            if (activity.isTimed) {
                activity.countdownLayout.setVisibility(View.VISIBLE);
                activity.elapsedTimeLayout.setVisibility(View.GONE);
                // two minutes per question
                TestActivity.startCountdown(activity, 120000 * activity.questionList.size());
                activity.chronometerControls.setVisibility(View.GONE);
            } else {
                // Untimed tests show elapsed time instead; chronometer controls stay hidden in
                // both branches.
                activity.countdownLayout.setVisibility(View.GONE);
                activity.elapsedTimeLayout.setVisibility(View.VISIBLE);
                activity.elapsedTimer.start();
                activity.chronometerControls.setVisibility(View.GONE);
            }

            activity.testTitleText.setText(activity.quizName);
            // Only the first question's section name decides the branch: with one, the section
            // filter view is hidden; without one, the section selector is hidden.
            if (!TextUtils.isEmpty(activity.questionList.get(0).getSectionName())) {
                HashMap map = new LinkedHashMap();
                // Keeps the first question for each distinct non-empty section name, in encounter
                // order as LinkedHashMap preserves it.
                for (Question question : activity.questionList) {
                    if (!TextUtils.isEmpty(question.getSectionName()) && !map.containsKey(question.getSectionName())) {
                        map.put(question.getSectionName(), question);
                    }
                }
                activity.binding.sectionFilterView.setVisibility(View.GONE);
            } else {
                activity.sectionSelector.setVisibility(View.GONE);
            }
            // An existing adapter means this is a later batch, so it only needs a refresh over the
            // grown list.
            if (activity.quizAdapter != null) {
                activity.quizAdapter.notifyDataSetChanged();
                if (advance) {
                    activity.questionPager.setCurrentItem(activity.questionPager.getCurrentItem() + 1);
                }
            } else {
                // First batch: the adapter is built over the shared questionList and
                // selectedAnswers, with callbacks that route back into the activity through this
                // resolver.
                activity.quizAdapter = new QuizPagerAdapter(true, activity, activity.questionList, activity.testStarted, activity.quizId, activity.isPracticeMode, true, activity.selectedAnswers, false, activity.showReportButton, new RefreshCallback(this));
                activity.quizAdapter.listener = new PagerAdapterListener(this);
                activity.quizAdapter.showSubmit = true;
                activity.quizAdapter.reviewing = false;
                activity.quizAdapter.notifyDataSetChanged();
                activity.questionPager.setAdapter(activity.quizAdapter);
                // Opens the pager at currentPosition so the first page shown matches the
                // activity's saved index.
                activity.questionPager.setCurrentItem(activity.currentPosition);
                Log.d("viewpagerpsotion3", "success: " + activity.viewPagerPosition);
            }
            // Both start times take the current clock only after the pager is ready.
            activity.questionStartTime = System.currentTimeMillis();
            activity.testStartTime = System.currentTimeMillis();
            activity.analytics.logEvent("TestScr_first_ques_view", null);
            activity.eventTracker.logEvent("Test Attempt");
            activity.elapsedTimer.start();
            String str = CommonUtil.LOG_TAG;
            CommonUtil.Companion.logScreenView(activity, "Dynamic Test: " + activity.quizName);
        } else {
            activity.testContentLayout.setVisibility(View.GONE);
            activity.errorLayout.setVisibility(View.VISIBLE);
            activity.errorMessageText.setText(activity.getString(StringResources.no_questions_found));
            activity.retryButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onApiError(APIError aPIError) {
        aPIError.getMessage();
        // Every error first stops and hides the loading shimmer and hides the test content,
        // whichever branch follows.
        activity.loadingShimmer.setVisibility(View.GONE);
        activity.loadingShimmer.stopShimmer();
        activity.testContentLayout.setVisibility(View.GONE);
        // Network failures take priority and show the no-internet view inside the error layout.
        if (aPIError.isNetworkError()) {
            activity.errorLayout.setVisibility(View.VISIBLE);
            activity.noInternetView.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(aPIError.getMessage()) && aPIError.getMessage().toLowerCase().contains("infinity")) {
            activity.errorLayout.setVisibility(View.GONE);
            activity.infinityLimitLayout.setVisibility(View.VISIBLE);
            activity.limitMessageText.setText(activity.getString(StringResources.dynamic_test_limit_message));
            activity.limitTitleText.setText(activity.getString(StringResources.maximum_dynamic_test_limit_reached));
            // The upgrade button's listener is bound only here, when the limit layout is shown.
            activity.joinInfinityButton.setOnClickListener(new InfinityUpgradeClickListener(this));
        } else {
            // Any other error shows a red, all-caps retry button with the check-connection message
            // and hides the limit and no-internet views.
            activity.errorLayout.setVisibility(View.VISIBLE);
            activity.infinityLimitLayout.setVisibility(View.GONE);
            activity.errorMessageText.setText(activity.getString(StringResources.check_connection));
            activity.noInternetView.setVisibility(View.GONE);
            activity.retryButton.setVisibility(View.VISIBLE);
            activity.retryButton.setText(activity.getString(StringResources.retry));
            activity.retryButton.setBackgroundColor(activity.getResources().getColor(ColorResources.red));
            activity.retryButton.setAllCaps(true);
        }
    }
}
