/*
 * Opens the unattempted tests of the tapped course in the practice-session sheet, and ignores taps
 * that come too soon after the previous one.
 */
package com.valmerix.activity;

import android.os.SystemClock;
import android.view.View;

import com.valmerix.callback.ItemClickListener;

public final class PracticeCourseClickListener implements ItemClickListener {
    public final PracticeSessionClickListener callback;

    @Override
    public final void onItemClick(int position, View v) {
        long SystemClockElapsedRealtime = SystemClock.elapsedRealtime();
        PracticeSessionClickListener callback = this.callback;
        TestInstructionsActivity activity = callback.activity;
        // A tap within 1000 ms of the previous tap is dropped, but lastClickTime is updated even
        // then. Taps at 5000, 5600 and 6400 ms therefore open only the first.
        if (SystemClockElapsedRealtime - activity.lastClickTime > 1000L) {
            TestInstructionsActivity.loadUnattemptedTests(activity, activity.unattemptedCourses.get(position).getIdString(),
                    callback.activity.unattemptedCourses.get(position).getCourseName());
        }
        callback.activity.lastClickTime = SystemClockElapsedRealtime ;
    }

    public PracticeCourseClickListener(PracticeSessionClickListener callback) {
        this.callback = callback;
    }
}
