/*
 * Handles the dynamic-test response for TestActivity. On success it fills the activity's question
 * list, starts either a countdown or a stopwatch, and groups questions by group id when they have
 * one. It then builds the QuizPagerAdapter, whose listener routes answers, review marks, submits
 * and resets back to the activity. On an API error it replaces the loader with one of three
 * panels: no internet, a test-limit offer that leads to PaymentBaseActivity, or a generic retry
 * message.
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

public final class DynamicTestResponseResolver extends ResponseResolver<TestSession>
{
    /**
     * The screen whose views and state this resolver reads and updates.
     */
    public final TestActivity activity;

    @Override
    public final void onApiError(APIError error)
    {
        error.getMessage();
        // The loader and question views are hidden before any branch runs, so only the chosen
        // error panel is left showing.
        activity.questionLoader.setVisibility(View.GONE);
        activity.questionLoader.c();
        activity.questionLayout.setVisibility(View.GONE);
        if(error.isNoInternet())
        {
            activity.errorLayout.setVisibility(View.VISIBLE);
            activity.noInternetLayout.setVisibility(View.VISIBLE);
        }
        else if(!TextUtils.isEmpty(error.getMessage()) && error.getMessage().toLowerCase().contains("infinity"))
        {
            // Reached when the message, compared in lower case, contains "infinity": the generic
            // error panel is hidden and the test-limit panel is shown instead.
            activity.errorLayout.setVisibility(View.GONE);
            activity.testLimitLayout.setVisibility(View.VISIBLE);
            activity.testLimitMessage.setText(activity.getString(com.valmerix.StringResources.dynamic_test_limit_message));
            activity.testLimitTitle.setText(activity.getString(com.valmerix.StringResources.maximum_dynamic_test_limit_reached));
            // The join button logs the click and sends course, category, bundle and infinity
            // context to PaymentBaseActivity. It then finishes the test screen, which removes it
            // from the back stack.
            activity.joinInfinityButton.setOnClickListener(
                    v -> {
                        CommonUtil.Companion.logInfinityClick(activity, "Test Screen Dynamic Test limit");
                        Bundle bundle = new Bundle();
                        bundle.putString("courseId", activity.courseId);
                        bundle.putString("catId", activity.catId);
                        bundle.putString("catName", activity.catName);
                        bundle.putString("source", "Dynamic Test limit reached");
                        bundle.putString("ad_text", "Maximum dynamic test attempt limit reached");
                        bundle.putInt("bundleId", activity.bundleId);
                        bundle.putBoolean("isInfinity", activity.isInfinity);
                        Intent intent = new Intent(activity, PaymentBaseActivity.class);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                        activity.firebaseAnalytics.logEvent("DynamicTestScreen_join_infinity_text", null);
                        activity.finish();
                    });
        }
        else
        {
            // Any other error shows the generic panel with a red, upper-case retry button, and
            // hides the no-internet view.
            activity.errorLayout.setVisibility(View.VISIBLE);
            activity.testLimitLayout.setVisibility(View.GONE);
            activity.errorMessage.setText(activity.getString(com.valmerix.StringResources.check_connection));
            activity.noInternetLayout.setVisibility(View.GONE);
            activity.retryButton.setVisibility(View.VISIBLE);
            activity.retryButton.setText(activity.getString(com.valmerix.StringResources.retry));
            activity.retryButton.setBackgroundColor(activity.getResources().getColor(com.valmerix.ColorResources.red));
            activity.retryButton.setAllCaps(true);
        }
    }

    @Override
    public void success(TestSession res)
    {
        new Gson().toJson(res);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.questionLoader.setVisibility(View.GONE);
        activity.questionLoader.c();
        // The loading-text and timeout callbacks are removed before apiResponded is set, so
        // neither fires once a response has arrived.
        activity.loadingHandler.removeCallbacks(activity.loadingTextRunnable);
        activity.loadingHandler.removeCallbacks(activity.loadingTimeoutRunnable);
        activity.apiResponded = true;
        // A null response, a null question list and an empty list all fall through to the
        // no-questions panel at the end.
        if(res != null && res.getQues() != null && res.getQues().size() != 0)
        {
            // The activation broadcast goes out once: the preference flag is set straight after
            // it, so later tests skip it until preferences are cleared.
            if(!activity.defaultPreferences.getBoolean("user_activation_dynamic_test", false))
            {
                Intent intent = new Intent("user_activated");
                intent.putExtra("option", "user_activation_dynamic_test");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                activity.defaultPreferences.edit().putBoolean("user_activation_dynamic_test", true).apply();
            }

            // The hint is scheduled 10 seconds out only if it has not been shown yet.
            if(!activity.hintShown)
            {
                activity.hintHandler.postDelayed(activity.hintRunnable, 10000);
            }

            activity.errorLayout.setVisibility(View.GONE);
            activity.questionLayout.setVisibility(View.VISIBLE);
            // Clearing before addAll replaces any earlier set, so a retried load does not append
            // duplicates.
            activity.questions.clear();
            activity.questions.addAll(res.getQues());

            // A shortfall only warns: 20 requested and 12 returned shows "Maximum questions
            // available: 12", and the test goes on with 12.
            if(activity.questions.size() < activity.requestedQuestionCount)
            {
                Toast.makeText(activity, "Maximum questions available: " + activity.questions.size(), Toast.LENGTH_LONG).show();
            }

            activity.questionsLoaded = true;

            if(activity.isTimed)
            {
                activity.timerLayout.setVisibility(View.VISIBLE);
                activity.stopwatchLayout.setVisibility(View.GONE);
                // The countdown allows two minutes per question, in milliseconds: 10 questions
                // give 10 * 2 * 60000 = 1,200,000 ms, or 20 minutes.
                TestActivity.startCountdownTimer(activity, activity.questions.size() * 2 * 60000);
                activity.stopwatchLabel.setVisibility(View.GONE);
            }
            else
            {
                activity.timerLayout.setVisibility(View.GONE);
                activity.stopwatchLayout.setVisibility(View.VISIBLE);
                activity.stopwatch.start();
                activity.stopwatchLabel.setVisibility(View.VISIBLE);
            }

            activity.testTitleText.setText(activity.testTitle);
            for(Question question : activity.questions)
            {
                // the result of this check is not used
                if(!TextUtils.isEmpty(question.getDetail()) && !TextUtils.isEmpty(question.getFlag()) && question.getFlag().equalsIgnoreCase("N"))
                {
                }
            }

            // Only the first question's group id decides the grouped layout; get(0) is safe
            // because the list was checked non-empty above.
            if(!TextUtils.isEmpty(activity.questions.get(0).getGroupId()))
            {
                // The LinkedHashMap keeps the first question of each group in arrival order: group
                // ids A, A, B map to {A: first question, B: third question}. Questions with no
                // group id are skipped.
                LinkedHashMap<String, Question> qBankListII = new LinkedHashMap<>();
                for(Question q : activity.questions)
                {
                    if(!TextUtils.isEmpty(q.getGroupId()) && !qBankListII.containsKey(q.getGroupId()))
                    {
                        qBankListII.put(q.getGroupId(), q);
                    }
                }
                TestActivity.setUpQuestionGroups(activity, qBankListII);
                activity.binding.sectionLinkLayout.setVisibility(View.GONE);
            }
            else
            {
                activity.expLinkView.setVisibility(View.GONE);
            }

            activity.refreshQuestionStatus();
            activity.refreshAttemptCount();
            // The two adapter builds differ only in the fourth argument: false when timed, and
            // questionsLoaded (already true here) when untimed. In both, an item click marks the
            // question for review.
            if(activity.isTimed)
            {
                activity.quizPagerAdapter = new QuizPagerAdapter(false, activity, activity.questions, false, activity.testId, activity.showExplanation, false, new HashMap<>(), false, activity.testSource, new ItemClickListener()
                {
                    @Override
                    public void onItemClick(int pos, View v)
                    {
                        activity.setReviewMarked(true);
                    }
                });
            }
            else
            {
                activity.quizPagerAdapter = new QuizPagerAdapter(false, activity, activity.questions, activity.questionsLoaded, activity.testId, activity.showExplanation, false, new HashMap<>(), false, activity.testSource, new ItemClickListener()
                {
                    @Override
                    public void onItemClick(int pos, View v)
                    {
                        activity.setReviewMarked(true);
                    }
                });
            }
            activity.quizPagerAdapter.listener = new QuizPagerAdapter.QuizListener()
            {
                @Override
                public void onIndexSelected(int index)
                {
                    // Only an index inside the list advances, by simulating a tap on the
                    // next-question button; -1 and out-of-range indexes are ignored.
                    if(index != -1 && index < activity.questions.size())
                    {
                        activity.binding.nextQuestionButton.performClick();
                    }
                }

                @Override
                public void onSubmit()
                {
                    // Submitting from the pager reuses the submit button's own click handler.
                    activity.submitButton.performClick();
                }

                @Override
                public void onAnswered()
                {
                    // After each answer the attempt count and question status are recomputed.
                    activity.refreshAttemptCount();
                    activity.refreshQuestionStatus();
                }

                @Override
                public void onReviewToggled(boolean isReview)
                {
                    activity.setReviewMarked(isReview);
                    activity.refreshReviewState();
                }
                @Override
                public void onReset(){
                    // A reset reschedules the hint after 3 seconds, without checking hintShown.
                    activity.hintHandler.postDelayed(activity.hintRunnable, 3000);
                }
            };
            // The in-pager submit is offered only for untimed tests.
            activity.quizPagerAdapter.showSubmit = !activity.isTimed;
            // Both start times are stamped just before the adapter is attached.
            activity.questionStartTime = System.currentTimeMillis();
            activity.testStartTime = System.currentTimeMillis();
            activity.viewPager.setAdapter(activity.quizPagerAdapter);
            activity.firebaseAnalytics.logEvent("TestScr_first_ques_view", null);
            activity.attemptTrace.a("Test Attempt");
            activity.statusView.g();
            activity.viewPager.setCurrentItem(0);

            CommonUtil.Companion.logScreenVisit(activity, "Dynamic Test: " + activity.testTitle);
        }
        else
        {
            // Missing or empty questions show the no-questions message together with a retry
            // button.
            activity.questionLayout.setVisibility(View.GONE);
            activity.errorLayout.setVisibility(View.VISIBLE);
            activity.errorMessage.setText(activity.getString(com.valmerix.StringResources.no_questions_found));
            activity.retryButton.setVisibility(View.VISIBLE);
        }
    }


    /**
     * activity supplies the views and state updated here; activity2 goes to the base resolver
     * along with the fixed "Test_Dynamic_Course" tag and the caller's error type.
     */
    public DynamicTestResponseResolver(TestActivity activity, Activity activity2, String errorType)
    {
        super(activity2, "Test_Dynamic_Course", errorType);
        this.activity = activity;
    }
}
