/*
 * Handles a tap on a course row in the practice bottom sheet by ignoring taps that come within
 * 1000 ms of the previous one, otherwise asking the fragment to fetch unattempted tests for the
 * tapped course.
 */
package com.valmerix.fragment;

import android.os.SystemClock;
import android.view.View;

import com.valmerix.callback.ItemClickListener;

public final class CourseItemClickCallback implements ItemClickListener {

    public final PracticeSessionClickListener listener;

    public CourseItemClickCallback(PracticeSessionClickListener listener) {
        this.listener = listener;
    }
    @Override
    public void onItemClick(int position, View view) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if ((elapsedRealtime - listener.docVideoFragment.lastClickTime) > 1000) {
            DocVideoFragment.fetchUnattemptedTests(listener.docVideoFragment, listener.docVideoFragment.courses.get(position).getCourseId(), listener.docVideoFragment.courses.get(position).getCourseName());
        }
        // This runs on every tap, including ignored ones, so each tap restarts the window: taps at
        // 0, 800 and 1700 ms fetch only once, because the gaps of 800 and 900 are both under 1000.
        listener.docVideoFragment.lastClickTime = elapsedRealtime;
    }
}
