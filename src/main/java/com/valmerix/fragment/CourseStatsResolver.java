/*
 * Receives the course statistics response for the analysis screen and turns it into charts,
 * summary rows and visibility changes on AnalysisFragment's binding. success first clears the
 * fragment's test and content item lists. It then shows or hides the correct/incorrect card from
 * the two question counts, charts up to ten recent tests, fills testItems with labelled values,
 * and finally hides the shimmer. On an API error it launches ErrorActivity through the fragment's
 * result launcher, with the request parameters as JSON. All view work reads fragment fields
 * directly, so the binding and adapters must exist before the response arrives.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.valmerix.activity.ErrorActivity;
import com.valmerix.activity.RecommendedDocActivity;
import com.valmerix.datamodels.CourseStats;
import com.valmerix.datamodels.Test;
import com.valmerix.datamodels.userInfo.UserAnalysisItem;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

/**
 * Bound to the "Course_stats" api name. The params string goes to the ResponseResolver base, while
 * commonParams is read only when building the error screen.
 */
public final class CourseStatsResolver extends ResponseResolver<CourseStats> {
    public final AnalysisFragment fragment;
    public final CommonParams params;

    public CourseStatsResolver(AnalysisFragment fragment, FragmentActivity fragmentActivity, String params, CommonParams commonParams) {
        super(fragmentActivity, "Course_stats", params);
        this.fragment = fragment;
        this.params = commonParams;
    }

    @Override
    public void success(CourseStats courseStats) {
        AnalysisFragment fragment = this.fragment;
        // A response arriving after the fragment is detached is dropped entirely, including the
        // step that hides the shimmer.
        if (fragment.isAdded()) {
            fragment.testItems.clear();
            fragment.contentItems.clear();
            fragment.binding.layoutFour.setVisibility(View.VISIBLE);
            int i = 0;
            // Empty counts read as 0. A non-empty value must be an integer, since parseInt is used
            // here without the numeric check applied further down.
            int parseInt = !TextUtils.isEmpty(courseStats.getCorrectQuestions()) ? Integer.parseInt(courseStats.getCorrectQuestions()) : 0;
            if(!TextUtils.isEmpty(courseStats.getIncorrectQuestions()))
                i = Integer.parseInt(courseStats.getIncorrectQuestions());
            // With both counts zero, the correct/incorrect card, its info text and the divider are
            // hidden. Otherwise the counts are kept on the fragment, for example 12 correct and 3
            // incorrect become correctCount 12 and incorrectCount 3.
            if (parseInt == 0 && i == 0) {
                fragment.binding.cardEleven.setVisibility(View.GONE);
                fragment.binding.infoText14.setVisibility(View.GONE);
                fragment.binding.dividerView.setVisibility(View.GONE);
            } else {
                fragment.binding.cardEleven.setVisibility(View.VISIBLE);
                // layoutFive's index depends on where layoutSix sits, and the empty-list path
                // below moves layoutSix to index 9 of layoutFour.
                if (fragment.binding.layoutFour.indexOfChild(fragment.binding.layoutFive) == 8) {
                    fragment.binding.dividerView.setVisibility(View.GONE);
                } else {
                    fragment.binding.dividerView.setVisibility(View.VISIBLE);
                }
                fragment.binding.infoText14.setVisibility(View.VISIBLE);
                fragment.updateEmptyState(false);
                fragment.correctCount = parseInt;
                fragment.incorrectCount = i;
            }
            // A null or empty test list hides both chart cards and their headings. In that case
            // allTests keeps whatever it held before.
            if (courseStats.getTests() == null || courseStats.getTests().size() == 0) {
                fragment.binding.cardTen.setVisibility(View.GONE);
                fragment.binding.infoText13.setVisibility(View.GONE);
                fragment.binding.cardOne.setVisibility(View.GONE);
                fragment.binding.sectionTitleOne.setVisibility(View.GONE);
            } else {
                fragment.allTests.clear();
                fragment.allTests.addAll(courseStats.getTests());
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                ArrayList arrayList3 = new ArrayList();
                fragment.recentTests = new ArrayList();
                // Chart at most the 10 latest tests, oldest first
                parseInt = Math.min(fragment.allTests.size(), 10);
                for (i = 0; i < parseInt; i++) {
                    fragment.recentTests.add(fragment.allTests.get(i));
                }
                // With 14 tests, the first 10 are copied and then reversed, so the test at index 9
                // is charted at x = 1 and the test at index 0 at x = 10.
                Collections.reverse(fragment.recentTests);
                for (i = 0; i < fragment.recentTests.size(); i++) {
                    Test test = fragment.recentTests.get(i);
                    float f = 0.0f;
                    // Percentile, score and accuracy each fall back to 0 when empty or not
                    // numeric. Negative values are clamped to 0 when the entries are built.
                    float parseDouble = !TextUtils.isEmpty(test.getPercentile()) ? CommonUtil.Companion.isNumeric(test.getPercentile()) ? (float) Double.parseDouble(test.getPercentile()) : 0.0f : 0.0f;
                    float parseDouble2 = !TextUtils.isEmpty(test.getScore()) ? CommonUtil.Companion.isNumeric(test.getScore()) ? (float) Double.parseDouble(test.getScore()) : 0.0f : 0.0f;
                    if (!TextUtils.isEmpty(test.getAccuracy())) {
                        f = CommonUtil.Companion.isNumeric(test.getAccuracy()) ? (float) Double.parseDouble(test.getAccuracy()) : 0.0f;
                    }
                    // X positions start at 1, one per test in recentTests order.
                    float f2 = (float) (i + 1);
                    // Score entries go to setupWaveChart. Accuracy and percentile bar entries go
                    // to setupBarChart, in that argument order.
                    arrayList.add(new Entry(f2, Math.max(0.0f, parseDouble2)));
                    arrayList2.add(new BarEntry(f2, Math.max(0.0f, f)));
                    arrayList3.add(new BarEntry(f2, Math.max(0.0f, parseDouble)));
                }
                fragment.binding.cardTen.setVisibility(View.VISIBLE);
                fragment.binding.infoText13.setVisibility(View.VISIBLE);
                fragment.setupWaveChart(arrayList);
                fragment.binding.cardOne.setVisibility(View.VISIBLE);
                fragment.binding.sectionTitleOne.setVisibility(View.VISIBLE);
                fragment.setupBarChart(arrayList2, arrayList3);
            }
            // Summary rows are added only when the course has tests. The attempted-questions row
            // also needs a non-zero total question count, and the optional text rows are skipped
            // when empty.
            if (courseStats.getTotalTests() != 0) {
                fragment.testItems.add(new UserAnalysisItem("Tests attempted", courseStats.getTestsAttempted() + ""));
                if (courseStats.getTotalQuestions() != 0) {
                    fragment.testItems.add(new UserAnalysisItem("Total Attempted Questions", courseStats.getAttemptedQuestions() + ""));
                }
                if (!TextUtils.isEmpty(courseStats.getTotalTestTime())) {
                    fragment.testItems.add(new UserAnalysisItem("Total Tests Time", courseStats.getTotalTestTime()));
                }
                if (!TextUtils.isEmpty(courseStats.getAvgTimePerQuestion())) {
                    fragment.testItems.add(new UserAnalysisItem("Average Time Per Question", courseStats.getAvgTimePerQuestion()));
                }
                // Within this branch the average rank row is added unconditionally, even when the
                // value is zero.
                fragment.testItems.add(new UserAnalysisItem("Average Rank", String.valueOf(courseStats.getAverageRank())));
                if (!TextUtils.isEmpty(courseStats.getAveragePercentile())) {
                    fragment.testItems.add(new UserAnalysisItem("Average Percentile", String.valueOf(courseStats.getAveragePercentile())));
                }
                if (!TextUtils.isEmpty(courseStats.getAverageAccuracy())) {
                    fragment.testItems.add(new UserAnalysisItem("Average Accuracy", String.valueOf(courseStats.getAverageAccuracy())));
                }
                // Both counts must be present for the ratio row, which reads for example "12 : 3".
                // The adapter counts then take the parsed values, or 0 when a string is not
                // numeric.
                if (!(TextUtils.isEmpty(courseStats.getCorrectQuestions()) || TextUtils.isEmpty(courseStats.getIncorrectQuestions()))) {
                    fragment.testItems.add(new UserAnalysisItem("Correct : Incorrect Questions", courseStats.getCorrectQuestions() + " : " + courseStats.getIncorrectQuestions()));
                    CommonUtil.Companion companion = CommonUtil.Companion;
                    if (companion.isNumeric(courseStats.getCorrectQuestions())) {
                        fragment.testsAdapter.answeredCount = Integer.parseInt(courseStats.getCorrectQuestions());
                    } else {
                        fragment.testsAdapter.answeredCount = 0;
                    }
                    if (companion.isNumeric(courseStats.getIncorrectQuestions())) {
                        fragment.testsAdapter.totalCount = Integer.parseInt(courseStats.getIncorrectQuestions());
                    } else {
                        fragment.testsAdapter.totalCount = 0;
                    }
                }
            }
            // With rows present the list is shown and selectedDays decides the rest. A non-zero
            // value hides rootLayoutTwo and layoutSeven and passes false to updateEmptyState; zero
            // shows layoutSeven and passes true.
            if (fragment.testItems.size() != 0) {
                fragment.testsAdapter.notifyDataSetChanged();
                fragment.binding.layoutSix.setVisibility(View.VISIBLE);
                if (fragment.selectedDays != 0) {
                    fragment.binding.rootLayoutTwo.setVisibility(View.GONE);
                    fragment.updateEmptyState(false);
                    fragment.binding.layoutSeven.setVisibility(View.GONE);
                } else {
                    fragment.updateEmptyState(true);
                    fragment.binding.layoutSeven.setVisibility(View.VISIBLE);
                }
            } else {
                // With no rows, the empty-state view replaces the list, and layoutSix is detached
                // and re-added at index 9 of layoutFour. This needs at least 9 other children in
                // layoutFour, because addView rejects an index past the end.
                fragment.binding.layoutSix.setVisibility(View.VISIBLE);
                fragment.binding.listFive.setVisibility(View.GONE);
                fragment.binding.emptyStateSection.getRoot().setVisibility(View.VISIBLE);
                fragment.binding.layoutFour.removeView(fragment.binding.layoutSix);
                fragment.binding.layoutFour.addView(fragment.binding.layoutSix, 9);
                fragment.binding.dividerThree.setVisibility(View.GONE);
                fragment.updateEmptyState(true);
            }
            CommonUtil.Companion.hideProgress(fragment.binding.includedSection.shimmerLayout);
        }
    }

    @Override
    public void onApiError(APIError aPIError) {
        CommonUtil.Companion.hideProgress(fragment.binding.includedSection.shimmerLayout);
        // Any exception while building or launching the error screen is swallowed, leaving the
        // screen as it was.
        try {
            if (fragment.isAdded()) {
                // The error screen receives the code and message, the screen and api names,
                // isFragment set to true, the request parameters serialised as a JSON object, and
                // the RecommendedDocActivity class name as destination.
                fragment.activityResultLauncher.launch(new Intent(fragment.getActivity(), ErrorActivity.class).putExtra("error_code", aPIError.getErrorCode()).putExtra("error_message", aPIError.getErrorMessage()).putExtra("screen_name", "AnalysisFragment_New").putExtra("isFragment", true).putExtra("api_name", "Course_stats").putExtra("PARAMS", new JSONObject(this.params.getMap()).toString()).putExtra("destination_class", RecommendedDocActivity.class.getName()));
            }
        } catch (Exception unused) {
        }
    }
}
