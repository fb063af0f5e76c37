/*
 * Shows the tests a user has not attempted, grouped by chapter in an expandable list. A response
 * with tests numbers each test, rebuilds the flat list and the chapter map, then installs a new
 * adapter with every group expanded. An empty or null response shows a "no more tests"
 * placeholder. On error, a two-button dialog offers to reload the tests for the same category.
 */
package com.valmerix.activity;

import android.text.TextUtils;
import android.view.View;

import com.valmerix.StringResources;
import com.valmerix.adapter.UnattemptedTestAdapter;
import com.valmerix.commondialog.TwoButtonDialog;
import com.valmerix.datamodels.BundleTests;
import com.valmerix.datamodels.Test;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class UnAttemptedTestsObserver implements Observer<BundleTests> {
    public final UnAttemptedTestActivity activity;
    public final String categoryId;

    public UnAttemptedTestsObserver(UnAttemptedTestActivity unAttemptedTestActivity, String categoryId) {
        activity = unAttemptedTestActivity;
        this.categoryId = categoryId;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(BundleTests bundleTests) {
        // A null response yields an empty list and takes the placeholder branch.
        ArrayList<Test> bundles = new ArrayList<>();
        if (bundleTests != null) {
            bundles.addAll(bundleTests.getTestlist());
        }
        if (bundles.size() != 0) {
            UnAttemptedTestActivity unAttemptedTestActivity = activity;
            unAttemptedTestActivity.testsList.setVisibility(View.VISIBLE);
            unAttemptedTestActivity.placeholderLayout.setVisibility(View.GONE);
            for (int i = 0; i < bundles.size(); i++) {
                // Each test's index is its position in the server list, e.g. the third test gets
                // 2.
                bundles.get(i).setIndex(i);
            }

            // The map and the flat list are cleared before refilling. chapterTitles is not cleared
            // here and only gains entries.
            unAttemptedTestActivity.testsByChapter.clear();
            unAttemptedTestActivity.tests.clear();
            unAttemptedTestActivity.tests.addAll(bundles);
            for (Test test : bundles) {
                // Tests with an empty or null chapter name stay in the flat list but are left out
                // of every chapter group.
                if (!TextUtils.isEmpty(test.getChapterName())) {
                    // The first test of a chapter creates its group and adds its title to
                    // chapterTitles, so titles follow the order in which each chapter first
                    // appears.
                    if (!unAttemptedTestActivity.testsByChapter.containsKey(test.getChapterName())) {
                        ArrayList<Test> chapterTests = new ArrayList<>();
                        chapterTests.add(test);
                        unAttemptedTestActivity.testsByChapter.put(test.getChapterName(), chapterTests);
                        unAttemptedTestActivity.chapterTitles.add(test.getChapterName());
                    } else {
                        // A later test copies the saved group into a new list, appends itself and
                        // replaces the map entry.
                        ArrayList<Test> savedTests = unAttemptedTestActivity.testsByChapter.get(test.getChapterName());
                        ArrayList<Test> chapterTests = new ArrayList<>();
                        if (savedTests != null) {
                            chapterTests.addAll(savedTests);
                        }
                        chapterTests.add(test);
                        unAttemptedTestActivity.testsByChapter.put(test.getChapterName(), chapterTests);
                    }
                }
            }

            unAttemptedTestActivity.unattemptedAdapter = new UnattemptedTestAdapter(unAttemptedTestActivity, unAttemptedTestActivity.testsByChapter, unAttemptedTestActivity.tests, bundleTests.getCurrentBundleId());
            // Group clicks go to ExpandableGroupClickBlocker rather than the list's default
            // handling.
            unAttemptedTestActivity.testsList.setOnGroupClickListener(new ExpandableGroupClickBlocker());
            unAttemptedTestActivity.testsList.setAdapter(unAttemptedTestActivity.unattemptedAdapter);
            // Every group is expanded once the adapter is set, so all chapters open at the start.
            for (int i = 0; i < unAttemptedTestActivity.unattemptedAdapter.getGroupCount(); i++) {
                unAttemptedTestActivity.testsList.expandGroup(i);
            }

            unAttemptedTestActivity.progressWheel.setVisibility(View.GONE);
        } else {
            // No tests: hides the list and the OK button, and shows the placeholder with the
            // no-more-tests text.
            UnAttemptedTestActivity unAttemptedTestActivity2 = activity;
            unAttemptedTestActivity2.testsList.setVisibility(View.GONE);
            unAttemptedTestActivity2.placeholderLayout.setVisibility(View.VISIBLE);
            unAttemptedTestActivity2.okButton.setVisibility(View.GONE);
            unAttemptedTestActivity2.progressWheel.setVisibility(View.GONE);
            unAttemptedTestActivity2.placeholderText.setText(unAttemptedTestActivity2.getString(StringResources.no_more_tests));
        }
    }

    @Override
    public void onError(Throwable e) {
        UnAttemptedTestActivity activity = this.activity;
        // The positive "okay" button does nothing. The negative "cancel" button reloads the tests
        // for the stored category.
        new TwoButtonDialog(activity).showTwoButtonDialog(activity.getString(StringResources.error), e.getMessage(), activity.getString(StringResources.okay), activity.getString(StringResources.cancel), false, new TwoButtonDialog.TwoButtonCallback() {
            @Override
            public void onPositive() {

            }

            @Override
            public void onNegative() {
                UnAttemptedTestActivity.loadTests(activity, categoryId);
            }
        });
    }

    @Override
    public void onComplete() {
    }
}
