/*
 * Receives an RxJava stream of BundleTests for AttemptedTestFragment and turns it into the
 * fragment's chapter view. onNext regroups the returned tests into the fragment's chapterTests map
 * and chapters list, then switches the screen from courseList to chapterList with header as the
 * title. onError shows a two-button dialog whose negative callback calls
 * AttemptedTestFragment.loadUnattemptedTests with the same key and header. Both paths first check
 * isAdded, so emissions that reach a detached fragment are dropped. onSubscribe and onComplete
 * have empty bodies, so the Disposable is not kept.
 */
package com.valmerix.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.StringResources;
import com.valmerix.commondialog.TwoButtonDialog;
import com.valmerix.datamodels.BundleTests;
import com.valmerix.datamodels.Test;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;

public final class AttemptedTestObserver implements Observer {
    public final AttemptedTestFragment fragment;
    /**
     * header and key are kept so the error dialog can pass the same pair back to
     * loadUnattemptedTests; header is also the title set after a successful load.
     */
    public final String header;
    public final String key;

    @Override
    public final void onComplete() {
    }

    public AttemptedTestObserver(AttemptedTestFragment attemptedTestFragment, String header, String key) {
        this.fragment = attemptedTestFragment;
        this.header = header;
        this.key = key;
    }

    @Override
    public final void onError(Throwable throwable) {
        AttemptedTestFragment attemptedTestFragment = this.fragment;
        // When the fragment is not added, the error is swallowed: no dialog and no reload.
        if (attemptedTestFragment.isAdded()) {
            FragmentActivity fragmentActivity = attemptedTestFragment.activity;
            new TwoButtonDialog(fragmentActivity).showTwoButtonDialog(attemptedTestFragment.getString(StringResources.error), "Something went wrong!\n Try again.", attemptedTestFragment.getString(StringResources.okay), attemptedTestFragment.getString(StringResources.cancel), true, new TwoButtonDialog.TwoButtonCallback() {
                @Override
                public void onNegative() {
                    // The retry runs from the labelled button; Cancel only closes the
                    // dialog.
                    AttemptedTestFragment.loadUnattemptedTests(AttemptedTestObserver.this.fragment, AttemptedTestObserver.this.key, AttemptedTestObserver.this.header);
                }

                // This callback has an empty body, so this button triggers no reload.
                @Override
                public void onPositive() {
                }
            });
        }
    }

    // Groups the returned tests by chapter.
    @Override
    public final void onNext(Object obj) {
        BundleTests bundleTests = (BundleTests) obj;
        AttemptedTestFragment attemptedTestFragment = this.fragment;
        if (attemptedTestFragment.isAdded()) {
            ArrayList returnedTests = new ArrayList();
            if (bundleTests != null) {
                returnedTests.addAll(bundleTests.getTestlist());
            }
            // A null bundle or an empty test list leaves the previous chapters, adapter contents
            // and visible views exactly as they were.
            if (returnedTests.size() != 0) {
                // Both collections are emptied before rebuilding so chapters from an earlier load
                // cannot linger.
                attemptedTestFragment.chapterTests.clear();
                attemptedTestFragment.chapters.clear();
                Iterator it = returnedTests.iterator();
                while (it.hasNext()) {
                    Test test = (Test) it.next();
                    test.getClass();
                    if (!TextUtils.isEmpty(test.getChapterName())) {
                        // Each test with a chapter name replaces its chapter's entry with a fresh
                        // list: the stored tests plus this one. For tests A("X"), B("Y"), C("X"),
                        // chapters ends as [X, Y] in first-seen order and chapterTests as X→[A,
                        // C], Y→[B]. Tests with an empty chapter name are left out.
                        ArrayList chapterList = new ArrayList();
                        if (!attemptedTestFragment.chapterTests.containsKey(test.getChapterName())) {
                            chapterList.add(test);
                            attemptedTestFragment.chapters.add(test.getChapterName());
                        } else {
                            ArrayList<Test> storedTests = attemptedTestFragment.chapterTests.get(test.getChapterName());
                            if (storedTests != null) {
                                chapterList.addAll(storedTests);
                            }
                            chapterList.add(test);
                        }
                        attemptedTestFragment.chapterTests.put(test.getChapterName(), chapterList);
                    }
                }
                // The adapter is notified only after the whole map is rebuilt, so it never sees a
                // half-filled grouping.
                attemptedTestFragment.chapterAdapter.notifyDataSetChanged();
                attemptedTestFragment.courseList.setVisibility(View.GONE);
                attemptedTestFragment.chapterList.setVisibility(View.VISIBLE);
                attemptedTestFragment.titleView.setText(this.header);
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }
}
