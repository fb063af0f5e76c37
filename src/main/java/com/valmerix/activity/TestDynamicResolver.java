/*
 * Handles the reply that supplies a generated test for TestActivity. success hides the loading
 * shimmer and cancels its pending runnables. With a non-empty question list it fills the
 * activity's list, picks a countdown or a stopwatch by isTimed, builds section tabs when questions
 * carry section names, and attaches a QuizPagerAdapter whose listener routes answer, submit,
 * index, review and reset events back to the activity. An empty or missing list shows the
 * no-questions error. onApiError picks among a no-internet view, an upgrade prompt when the
 * message mentions infinity, and a generic retry error.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valmerix.ColorResources;
import com.valmerix.StringResources;
import com.valmerix.adapter.QuizPagerAdapter;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Question;
import com.valmerix.datamodels.TestSession;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class TestDynamicResolver extends ResponseResolver<TestSession> {

  public final TestActivity activity;

  public TestDynamicResolver(TestActivity activity, Activity context, String userCode) {
    super(context, "Test_Dynamic_Course", userCode);
    this.activity = activity;
  }

  @Override
  public void success(TestSession testSession) {
    new Gson().toJson(testSession);
    // Fullscreen is set and loading stopped before the null check, so even an empty reply leaves
    // the window fullscreen and questionsLoaded true.
    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

    activity.loadingShimmer.setVisibility(View.GONE);
    activity.loadingShimmer.stopShimmer();
    // Both runnables are removed from loadingHandler so a late loading message or timeout does not
    // run over the loaded test.
    activity.loadingHandler.removeCallbacks(activity.loadingMessageRunnable);
    activity.loadingHandler.removeCallbacks(activity.loadingTimeoutRunnable);
    activity.questionsLoaded = true;

    // A null reply, a null list and an empty list all take the error branch; size() is only
    // reached after both null checks.
    if (testSession != null
        && testSession.getQues() != null
        && testSession.getQues().size() != 0) {
      boolean userActivation =
          activity.prefs.getBoolean(
              "user_activation_dynamic_test", false);
      // The activation broadcast is sent only while the preference is false; the flag written next
      // stops later tests from sending it again.
      if (!userActivation) {
        Intent intent = new Intent("user_activated");
        intent.putExtra("option", "user_activation_dynamic_test");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        activity.prefs.edit().putBoolean("user_activation_dynamic_test", true).apply();
      }

      // A tooltip is scheduled 10 seconds out unless one was already shown; onReset reschedules it
      // after 3 seconds.
      if (!activity.tooltipShown) {
        activity.tooltipHandler.postDelayed(activity.tooltipRunnable, 10000);
      }

      activity.errorLayout.setVisibility(View.GONE);
      activity.testContentLayout.setVisibility(View.VISIBLE);
      // Clearing first means a retried request replaces the questions rather than appending to
      // them.
      activity.questionList.clear();
      activity.questionList.addAll(testSession.getQues());
      // The made-up test's id, which its submission and result name.
      if (TextUtils.isEmpty(activity.quizId)) activity.quizId = String.valueOf(testSession.getId());
      // A test made up from chapters she picked takes the name the service gives it.
      if (TextUtils.isEmpty(activity.quizName)) activity.quizName = testSession.getTitle();

      // Example: 30 requested and 18 returned shows "Maximum questions available: 18"; a duration
      // of 1 is Toast.LENGTH_LONG.
      if (activity.questionList.size() < activity.requestedQuestionCount) {
        int duration = 1;
        Toast.makeText(
                activity,
                "Maximum questions available: " + activity.questionList.size(),
                duration)
            .show();
      }
      activity.testStarted = true;
      // For 15 questions the countdown gets 15 * 2 * 60000 = 1,800,000 ms, which is 30 minutes,
      // and the stopwatch controls stay hidden.
      if (activity.isTimed) {
        activity.countdownLayout.setVisibility(View.VISIBLE);
        activity.elapsedTimeLayout.setVisibility(View.GONE);
        // Two minutes are allowed per question.
        TestActivity.startCountdown(activity, activity.questionList.size() * 2 * 60000);
        activity.chronometerControls.setVisibility(View.GONE);
      } else {
        activity.countdownLayout.setVisibility(View.GONE);
        activity.elapsedTimeLayout.setVisibility(View.VISIBLE);
        activity.chronometerControls.setVisibility(View.VISIBLE);
        activity.elapsedTimer.start();
      }

      activity.testTitleText.setText(activity.quizName);
      for (Question question : activity.questionList) {
        question.getQuestionId();
        if (!TextUtils.isEmpty(question.getCorrectAnswer()) && !TextUtils.isEmpty(question.getAttemptFlag())) {
          question.getAttemptFlag().equalsIgnoreCase("N");
        }
      }

      // Sections are used only if the first question names one; later questions without a name are
      // then skipped when building tabs.
      if (!TextUtils.isEmpty(activity.questionList.get(0).getSectionName())) {
        // LinkedHashMap keeps each section's first question in server order: sections A, A, B, A
        // yield A then B, each mapped to its first question.
        LinkedHashMap<String, Question> linkedHashMap = new LinkedHashMap<>();

        for (Question question : activity.questionList) {
          if (!TextUtils.isEmpty(question.getSectionName())) {
            if (!linkedHashMap.containsKey(question.getSectionName())) {
              linkedHashMap.put(question.getSectionName(), question);
            }
          }
        }

        TestActivity.setupSections(activity, linkedHashMap);
        activity.binding.questionCountHeader.setVisibility(View.GONE);
      } else {
        activity.sectionSelector.setVisibility(View.GONE);
      }

      // Counts and navigation are refreshed after the list is filled and sections set, before the
      // adapter exists.
      activity.updateAnsweredCount();
      activity.updateQuestionNavigation();

      // Timed tests get an adapter with an empty answer map and testStarted false; untimed ones
      // are passed the activity's selectedAnswers and testStarted, which is true here.
      if (activity.isTimed) {
        activity.quizAdapter =
            new QuizPagerAdapter(
                false,
                activity,
                activity.questionList,
                false,
                activity.quizId,
                activity.isPracticeMode,
                false,
                new HashMap<>(),
                false,
                activity.showReportButton,
                new ItemClickListener() {
                  @Override
                  public void onItemClick(int position, View v) {
                    activity.setReviewMode(true);
                  }
                });
      } else {
        activity.quizAdapter =
            new QuizPagerAdapter(
                true,
                activity,
                activity.questionList,
                activity.testStarted,
                activity.quizId,
                activity.isPracticeMode,
                false,
                activity.selectedAnswers,
                false,
                activity.showReportButton,
                new ItemClickListener() {
                  @Override
                  public void onItemClick(int position, View v) {
                    activity.setReviewMode(true);
                  }
                });
      }

      activity.quizAdapter.listener =
          new QuizPagerAdapter.QuizListener() {
            @Override
            public void onAnswered() {
              activity.updateQuestionNavigation();
              activity.updateAnsweredCount();
            }

            @Override
            public void onSubmit() {
              activity.submitButton.performClick();
            }

            @Override
            public void onIndexSelected(int pos) {
              // A pos of -1 or past the list is ignored; any valid index only triggers the
              // next-question button, whatever its value.
              if (pos != -1 && pos < activity.questionList.size()) {
                activity.binding.nextQuestionButton.performClick();
              }
            }

            @Override
            public void onReviewToggled(boolean isReview) {
              activity.setReviewMode(isReview);
              activity.refreshReviewState();
            }

            @Override
            public void onReset() {
              activity.tooltipHandler.postDelayed(activity.tooltipRunnable, 3000);
            }
          };

      // questionsLoaded was set true above, so showSubmit is true on this path.
      activity.quizAdapter.showSubmit = activity.questionsLoaded;
      // Both start times are taken just before the adapter is attached, so the test and the first
      // question are timed from display.
      activity.testStartTime = System.currentTimeMillis();
      activity.questionStartTime = System.currentTimeMillis();
      activity.questionPager.setAdapter(activity.quizAdapter);
      activity.analytics.logEvent("TestScr_first_ques_view", null);
      activity.eventTracker.logEvent("Test Attempt");

      activity.elapsedTimer.start();
      activity.questionPager.setCurrentItem(0);

      CommonUtil.Companion.setScreenName(activity, "Dynamic Test: " + activity.quizName);
    } else {
      activity.testContentLayout.setVisibility(View.GONE);
      activity.errorLayout.setVisibility(View.VISIBLE);
      activity.errorMessageText.setText(activity.getString(StringResources.no_questions_found));
      activity.retryButton.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onApiError(APIError response) {
    activity.loadingShimmer.setVisibility(View.GONE);
    activity.loadingShimmer.stopShimmer();
    activity.testContentLayout.setVisibility(View.GONE);
    // Network errors show the no-internet view inside the error layout; other errors are then
    // checked for the infinity message.
    if (response.isNetworkError()) {
      activity.errorLayout.setVisibility(View.VISIBLE);
      activity.noInternetView.setVisibility(View.VISIBLE);
    } else if (!TextUtils.isEmpty(response.getErrorMessage())
        && response.getErrorMessage().toLowerCase().contains("infinity")) {
      // The message is lowercased before contains, so "Infinity" in any case matches; the error
      // layout is hidden in favour of the limit layout.
      activity.errorLayout.setVisibility(View.GONE);
      activity.infinityLimitLayout.setVisibility(View.VISIBLE);
      activity.limitMessageText.setText(activity.getString(StringResources.dynamic_test_limit_message));
      activity.limitTitleText.setText(activity.getString(StringResources.maximum_dynamic_test_limit_reached));
      // The upgrade button opens PaymentBaseActivity with the course, category and bundle details
      // and a fixed source, then finishes the test screen.
      activity.joinInfinityButton.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              CommonUtil.Companion.logUpgradeClick(
                  activity, "Test Screen Dynamic Test limit");
              Bundle bundle = new Bundle();
              bundle.putString("courseId", activity.courseId);
              bundle.putString("catId", activity.catId);
              bundle.putString("catName", activity.catName);
              bundle.putString("source", "Dynamic Test limit reached");
              bundle.putString(
                  "ad_text", "Maximum dynamic test attempt limit reached");
              bundle.putInt("bundleId", activity.bundleId);
              bundle.putBoolean("isInfinity", activity.isInfinity);

              Intent i = new Intent(activity, PaymentBaseActivity.class);
              i.putExtras(bundle);
              activity.startActivity(i);

              activity.analytics.logEvent("DynamicTestScreen_join_infinity_text", null);
              activity.finish();
            }
          });
    } else {
      // Any other failure shows a red, all-caps retry button with the check-connection message.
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
