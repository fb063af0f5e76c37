/*
 * Receives a bundle's tests for DocVideoFragment. It regroups them by chapter name into the
 * fragment's chapterTests map and the ordered courseTestList. It then swaps the visible list from
 * enrolled courses to the chapter list and sets the title. Both callbacks return at once when the
 * fragment is no longer added. On error it shows a two-button dialog whose negative callback
 * fetches the unattempted tests again with the same tag and title.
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

public final class DocVideoTestObserver implements Observer<BundleTests> {
    public final String title;
    public final String tag;
    public final DocVideoFragment fragment;

    public DocVideoTestObserver(DocVideoFragment fragment, String title, String tag) {
        this.fragment = fragment;
        this.title = title;
        this.tag = tag;
    }
    
    @Override public void onSubscribe(Disposable d) {}
    
    @Override
    public void onNext(BundleTests bundleTests) {
        if (!fragment.isAdded()) return;
        ArrayList<Test> testList = new ArrayList<>();
        if (bundleTests != null) testList.addAll(bundleTests.getTestlist());
        // A null bundle or an empty test list returns before anything is cleared, so the previous
        // chapters stay on screen.
        if (testList.size() == 0) return;
        fragment.chapterTests.clear();
        fragment.courseTestList.clear();
        // Group the tests by chapter, keeping the order in which chapters first appear
        for (Test test : testList) {
            if (TextUtils.isEmpty(test.getChapterName())) {
                continue;
            }
            ArrayList<Test> list = new ArrayList<>();
            // Worked example: tests A (ch1), B (ch2), C (ch1) give courseTestList [ch1, ch2] and
            // chapterTests ch1 to [A, C], ch2 to [B]; tests with an empty chapter name are
            // dropped.
            if (!fragment.chapterTests.containsKey(test.getChapterName())) {
                list.add(test);
                fragment.courseTestList.add(test.getChapterName());
            } else {
                // A later test copies the chapter's current list into a fresh one, appends itself
                // and puts the copy back in the map.
                ArrayList<Test> tests = fragment.chapterTests.get(test.getChapterName());
                if (tests != null)
                    list.addAll(tests);
                list.add(test);
            }
            fragment.chapterTests.put(test.getChapterName(), list);
        }
        fragment.chapterAdapter.notifyDataSetChanged();
        fragment.enrolledCoursesList.setVisibility(View.GONE);
        fragment.chapterList.setVisibility(View.VISIBLE);
        fragment.titleText.setText(title);
    }
    
    
    @Override
    public void onError(Throwable t) {
        if (!fragment.isAdded()) return;
        FragmentActivity activity = fragment.getActivity();
        TwoButtonDialog dialog = new TwoButtonDialog(activity);
        // Only the labelled button retries, by fetching again with the same tag and title; Cancel
        // just closes the dialog.
        dialog.showTwoButtonDialog(fragment.getString(StringResources.error), "Something went wrong!\n Try again.", fragment.getString(StringResources.okay), fragment.getString(StringResources.cancel), true, new TwoButtonDialog.TwoButtonCallback() {
            // The positive callback has no action of its own.
            @Override public void onPositive() { }
            
            @Override public void onNegative() {
                DocVideoFragment.fetchUnattemptedTests(fragment, tag, title);
            }
        })   ;
    }
    
    @Override public void onComplete() { }
}
