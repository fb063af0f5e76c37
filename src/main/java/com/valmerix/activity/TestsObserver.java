/*
 * Receives a bundle's tests for TestInstructionsActivity and shows them grouped by chapter. onNext
 * rebuilds the activity's chapterMap and chapterList, refreshes the chapter adapter, replaces the
 * course view with the chapter list and sets the practice tab title. onError offers a retry dialog
 * that reloads with the same category and title. Subscription and completion are ignored.
 */
package com.valmerix.activity;

import android.text.TextUtils;
import android.view.View;

import com.valmerix.StringResources;
import com.valmerix.commondialog.TwoButtonDialog;
import com.valmerix.datamodels.BundleTests;
import com.valmerix.datamodels.Test;

import java.util.ArrayList;

public final class TestsObserver implements io.reactivex.rxjava3.core.Observer<BundleTests> {

    public final TestInstructionsActivity activity;
    public final String categoryId, title;

    public TestsObserver(TestInstructionsActivity activity, String title, String categoryId) {
        this.activity = activity;
        this.title = title;
        this.categoryId = categoryId;
    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {

    }

    @Override
    public void onNext(BundleTests value) {
        ArrayList<Test> arrayList = new ArrayList<>();

        // A null value is handled the same way as an empty list.
        if (value != null) {
            arrayList.addAll(value.getTestlist());
        }

        // With no tests nothing is touched, so the previous chapters and visible views stay as
        // they were.
        if (arrayList.size() == 0) {
        }
        else {
            // Both collections are cleared before regrouping, so chapters from an earlier load do
            // not remain.
            activity.chapterMap.clear();
            activity.chapterList.clear();

            // Group the tests by chapter, keeping the order in which chapters first appear
            for (Test test : arrayList) {
                // Tests with an empty or null chapter name are left out of every group.
                if (!TextUtils.isEmpty(test.getChapterName())) {
                    ArrayList<Test> subTests = new ArrayList<>();
                    if (!activity.chapterMap.containsKey(test.getChapterName())) {
                        subTests.add(test);
                        activity.chapterList.add(test.getChapterName());
                    } else {
                        ArrayList<Test> list = activity.chapterMap.get(test.getChapterName());
                        if (list != null) {
                            subTests.addAll(list);
                        }
                        subTests.add(test);
                    }
                    // Each put stores a fresh list holding the old tests plus this one. Example:
                    // t1 in A, t2 in B and t3 in A give chapterList [A, B] and chapterMap A to
                    // [t1, t3], B to [t2].
                    activity.chapterMap.put(test.getChapterName(), subTests);
                }
            }

            // One notify covers the whole regroup.
            activity.chapterAdapter.notifyDataSetChanged();

            activity.coursesView.setVisibility(View.GONE);
            activity.chapterListView.setVisibility(View.VISIBLE);
            activity.practiceTabTitle.setText(title);
        }
    }

    @Override
    public void onError(Throwable e) {

        new TwoButtonDialog(activity).showTwoButtonDialog(activity.getString(StringResources.error), "Something went wrong!\n Try again.", activity.getString(StringResources.okay), activity.getString(StringResources.cancel), true, new TwoButtonDialog.TwoButtonCallback() {
            @Override
            public void onPositive() {

            }

            @Override
            public void onNegative() {
                // Only the labelled button retries the load, with the same category and title; Cancel
                // only closes the dialog.
                TestInstructionsActivity.loadUnattemptedTests(activity, categoryId, title);
            }
        });
    }

    @Override
    public void onComplete() {

    }
}
