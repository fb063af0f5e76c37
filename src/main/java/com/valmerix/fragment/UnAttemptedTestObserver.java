/*
 * Receives the unattempted-tests reply for UnAttemptedTestFragment. onNext hides the loading view.
 * When tests arrive, it replaces the fragment's test list and groups the tests into
 * chapterTestsMap by chapter name, with chapterNames keeping the order. It then refreshes the
 * chapter adapter and switches from the enrolled-courses list to the chapter list; an empty reply
 * shows the no-data view instead. onError offers a dialog whose negative button fetches the tests
 * again for the same category, while onComplete and onSubscribe do nothing.
 */
package com.valmerix.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.StringResources;
import com.valmerix.commondialog.TwoButtonDialog;
import com.valmerix.datamodels.BundleTests;
import com.valmerix.datamodels.Test;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;

public final class UnAttemptedTestObserver implements Observer {
    public final UnAttemptedTestFragment fragment;
    /**
     * catId and catName are kept for the retry in onError, and onNext also uses catId as the sheet
     * title.
     */
    public final String catId;
    public final String catName;

    public UnAttemptedTestObserver(UnAttemptedTestFragment unAttemptedTestFragment, String catId, String catName) {
        this.fragment = unAttemptedTestFragment;
        this.catId = catId;
        this.catName = catName;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable throwable) {
        final UnAttemptedTestFragment unAttemptedTestFragment = this.fragment;
        if (unAttemptedTestFragment.isAdded()) {
            FragmentActivity fragmentActivity = unAttemptedTestFragment.activity;
            TwoButtonDialog twoButtonDialog = new TwoButtonDialog(fragmentActivity);
            String title = unAttemptedTestFragment.getString(StringResources.error);
            String okText = unAttemptedTestFragment.getString(StringResources.okay);
            String cancelText = unAttemptedTestFragment.getString(StringResources.cancel);
            // onPositive has an empty body, so only the negative button, labelled with the cancel
            // text, starts a retry.
            TwoButtonDialog.TwoButtonCallback twoButtonCallback = new TwoButtonDialog.TwoButtonCallback() {
                @Override
                public final void onPositive() {
                }

                @Override
                public final void onNegative() {
                    UnAttemptedTestObserver unAttemptedTestObserver = UnAttemptedTestObserver.this;
                    // The retry passes catName before catId.
                    UnAttemptedTestFragment.fetchUnAttemptedTests(unAttemptedTestObserver.fragment, unAttemptedTestObserver.catName, unAttemptedTestObserver.catId);
                }
            };
            twoButtonDialog.showTwoButtonDialog(title, "Something went wrong!\n Try again.", okText, cancelText, true, twoButtonCallback);
        }
    }

    @Override
    public final void onNext(Object obj) {
        BundleTests bundleTests = (BundleTests) obj;
        UnAttemptedTestFragment unAttemptedTestFragment = this.fragment;
        // The loading view is hidden before the isAdded check, so this happens even when the
        // fragment is detached.
        unAttemptedTestFragment.binding.loadingView.setVisibility(View.GONE);
        if (unAttemptedTestFragment.isAdded()) {
            ArrayList testList = new ArrayList();
            if (bundleTests != null) {
                // The tests are copied into a new list; a null bundle gives an empty list and
                // leads to the no-data view.
                testList.addAll(bundleTests.getTestlist());
            }
            if (testList.size() != 0) {
                // All three collections are cleared first, so a second reply replaces the grouping
                // rather than merging into it.
                unAttemptedTestFragment.chapterTestsMap.clear();
                unAttemptedTestFragment.chapterNames.clear();
                unAttemptedTestFragment.tests.clear();
                unAttemptedTestFragment.tests.addAll(testList);
                // Group the tests by chapter name, keeping first-seen chapter order
                Iterator it = testList.iterator();
                while (it.hasNext()) {
                    Test test = (Test) it.next();
                    // Tests with an empty or null chapter name stay in tests but are left out of
                    // the grouping.
                    if (!TextUtils.isEmpty(test.getChapterName())) {
                        // Each step builds a new list of the earlier tests plus this one and puts
                        // it back. For chapters A, B, A, the map ends as A to [t1, t3] and B to
                        // [t2], with chapterNames [A, B].
                        ArrayList chapterTests = new ArrayList();
                        if (!unAttemptedTestFragment.chapterTestsMap.containsKey(test.getChapterName())) {
                            chapterTests.add(test);
                            unAttemptedTestFragment.chapterNames.add(test.getChapterName());
                        } else {
                            ArrayList existingTests = (ArrayList) unAttemptedTestFragment.chapterTestsMap.get(test.getChapterName());
                            if (existingTests != null) {
                                chapterTests.addAll(existingTests);
                            }
                            chapterTests.add(test);
                        }
                        unAttemptedTestFragment.chapterTestsMap.put(test.getChapterName(), chapterTests);
                    }
                }
                unAttemptedTestFragment.chapterAdapter.notifyDataSetChanged();
                unAttemptedTestFragment.enrolledCoursesList.setVisibility(View.GONE);
                unAttemptedTestFragment.chapterList.setVisibility(View.VISIBLE);
                unAttemptedTestFragment.sheetTitle.setText(this.catId);
                unAttemptedTestFragment.layoutManager = new LinearLayoutManager(unAttemptedTestFragment.activity);
                return;
            }
            // Reached only when the reply had no tests; the chapter list and enrolled-courses list
            // keep their current visibility.
            unAttemptedTestFragment.binding.noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }
}
