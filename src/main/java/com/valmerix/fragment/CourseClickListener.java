/*
 * Stops rapid repeat taps on a course in the practice sheet. A tap loads that course's unattempted
 * tests only if more than 1000 ms have passed since the previous tap, and the time is updated even
 * for dropped taps. For taps at t, t+800 and t+1600 ms, only the first loads.
 */
package com.valmerix.fragment;

import android.os.SystemClock;
import android.view.View;

import com.valmerix.callback.ItemClickListener;

public final class CourseClickListener implements ItemClickListener {
    public final PracticeButtonListener listener;

    @Override
    public final void onItemClick(final int position, View view) {
        final PracticeButtonListener listener = this.listener;
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        if (elapsedRealtime - listener.fragment.lastClickTime > 1000L) {
            AttemptedTestFragment.loadUnattemptedTests(listener.fragment, listener.fragment.courses.get(position).getIdString(), listener.fragment.courses.get(position).getCourseName());
        }
        listener.fragment.lastClickTime = elapsedRealtime;
    }

    public CourseClickListener(final PracticeButtonListener listener) {
        this.listener = listener;
    }
}
