/*
 * Handles the content-only recommendations reply for LearnFragment. It refills contentList2, then
 * decides which level and streak cards to show and what they say. The choice depends on the
 * activation step and sub-step, the activation popups, the stored streak duration and the
 * correct-answer count. Errors are ignored.
 */
package com.valmerix.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.activity.MultiActionClickListener;
import com.valmerix.datamodels.Content;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;

import java.util.ArrayList;

public final class RecommendationsResolver extends ResponseResolver<ArrayList<Content>> {
    public final LearnFragment learnFragment;

    public RecommendationsResolver(LearnFragment learnFragment, FragmentActivity activity, String apiName) {
        super(activity, "Recommendations_ContentOnly", apiName);
        this.learnFragment = learnFragment;
    }

    @Override
    public void success(ArrayList<Content> recommendationDatas) {
        int oldSize = learnFragment.contentList2.size();
        if (learnFragment.isAdded()) {
            // The list is replaced in place, so an empty reply leaves it empty.
            learnFragment.contentList2.clear();
            if (recommendationDatas.size() != 0) {
                learnFragment.contentList2.addAll(recommendationDatas);
            }
            int count = learnFragment.contentList2.size();

            // The branches below need an activity for the boolean preferences.
            if (!learnFragment.isAdded() || learnFragment.getActivity() == null) {
                return;
            }
            // If either the activation step or the sub-step is negative, the method stops here,
            // after the list has been refilled.
            if (learnFragment.activationStep <= -1 || learnFragment.activationSubStep <= -1) {
                return;
            }
            // The stored duration is divided by 60 and compared with 10 below. For example, a
            // stored 540 gives 9, which counts as a short streak, and 600 gives 10.
            long stGlobal = learnFragment.streakPrefs.getLong("streak_duration", 0) / 60;
            // The activation layout is used only while the number of popups shown has not passed
            // the number of activation entries, activation is not complete, and the step is below
            // 8 or the sub-step is below 2. For example, step 8 with sub-step 1 still qualifies,
            // but step 8 with sub-step 2 does not.
            if (learnFragment.countShownPopups() <= learnFragment.activationStatus.size() &&
                    !learnFragment.activationComplete && (learnFragment.activationStep < 8 || learnFragment.activationSubStep < 2)) {
                if (learnFragment.activationStatus.size() == 1) {
                    if (stGlobal < 10) {
                        learnFragment.updateLevelProgress(true);
                        learnFragment.binding.levelSection.levelCard.setVisibility(View.GONE);
                        learnFragment.binding.streakSection.streakLayout.setVisibility(View.GONE);
                    } else {
                        learnFragment.updateLevelProgress(false);
                        learnFragment.binding.streakSection.streakLayout.setVisibility(View.GONE);
                        learnFragment.swapCorrectQuestionView();
                        if (learnFragment.binding.levelInfo.levelContainer.getVisibility() == View.VISIBLE) {
                            learnFragment.binding.levelSection.levelCard.setVisibility(View.GONE);
                        }
                        // -1 means the count has not been read yet, so it is loaded once from
                        // quizPrefs.
                        if (learnFragment.correctAnswerCount == -1) {
                            learnFragment.correctAnswerCount = learnFragment.quizPrefs.getInt("correct_answers", 0);
                        }
                        // Only progress within the current block of ten counts. For example, 23
                        // becomes 3, giving a goal of 7. A count of 0 gives a goal of 10.
                        learnFragment.correctAnswerCount %= 10;
                        long estimatedGoal = (10 - learnFragment.correctAnswerCount);
                        learnFragment.binding.levelSection.levelText.setText("Give " + estimatedGoal + " more Correct Answers in Tests to Level Up!");
                        learnFragment.binding.levelSection.levelCard.setOnClickListener(new LearnClickListener(learnFragment, 1));
                    }
                } else {
                    // The preference flips on each call. One call only sets it to true. The next
                    // call sets it back to false and moves the first activation view, so the view
                    // moves on every second call.
                    if (!CommonUtil.Companion.getBooleanPref(learnFragment.getActivity(), "isActivationChangePosition"))
                        CommonUtil.Companion.setBooleanPref(learnFragment.getActivity(), "isActivationChangePosition", true);
                    else {
                        CommonUtil.Companion.setBooleanPref(learnFragment.getActivity(), "isActivationChangePosition", false);

                        View vStreak = learnFragment.binding.activationContainer.getChildAt(0);
                        // Once the first child is removed, it is put back at index 3, or at index
                        // 2 if fewer than 3 children remain. For example, with 4 children it goes
                        // back last, and with 5 children it goes back second to last.
                        learnFragment.binding.activationContainer.removeViewAt(0);
                        if (learnFragment.binding.activationContainer.getChildCount() >= 3)
                            learnFragment.binding.activationContainer.addView(vStreak, 3);
                        else
                            learnFragment.binding.activationContainer.addView(vStreak, 2);
                    }
                    learnFragment.binding.streakSection.streakLayout.setVisibility(View.VISIBLE);
                    learnFragment.updateLevelProgress(false);
                }
            } else {
                // This branch handles activation that is complete or outside the range above. A
                // short streak logs a streak view and shows only the progress.
                if (stGlobal < 10) {
                    learnFragment.firebaseAnalytics.logEvent("Act_streaks_view", null);
                    learnFragment.updateLevelProgress(true);
                    learnFragment.binding.levelSection.levelCard.setVisibility(View.GONE);
                } else {
                    learnFragment.updateLevelProgress(false);
                    learnFragment.swapCorrectQuestionView();
                    if (learnFragment.binding.levelInfo.levelContainer.getVisibility() == View.VISIBLE) {
                        learnFragment.binding.levelSection.levelCard.setVisibility(View.GONE);
                    }
                    if (learnFragment.correctAnswerCount == -1) {
                        learnFragment.correctAnswerCount = learnFragment.quizPrefs.getInt("correct_answers", 0);
                    }
                    learnFragment.correctAnswerCount %= 10;
                    long estimatedGoal2 = (10 - learnFragment.correctAnswerCount);
                    learnFragment.binding.levelSection.levelText.setText("Give " + estimatedGoal2 + " more Correct Answers in Tests to Level Up!");
                    learnFragment.binding.levelSection.levelCard.setOnClickListener(new MultiActionClickListener(learnFragment, 7));
                }
            }

        }
    }

    /**
     * A failed request leaves the list and the cards as they were.
     */
    @Override
    public void onApiError(APIError error) {
    }
}
