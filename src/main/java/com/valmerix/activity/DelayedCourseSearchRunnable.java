/*
 * Runs the search that CourseSearchTextWatcher scheduled. It uses the trimmed text captured when
 * it was scheduled, but only if the held editable has at least three characters when it runs and
 * the text differs from the owner's lastSearchText, ignoring case.
 */
package com.valmerix.activity;

import android.text.Editable;

public final class DelayedCourseSearchRunnable implements Runnable {
    public final CourseSearchTextWatcher outer;

    public final Editable editable;
    public final String text;

    public DelayedCourseSearchRunnable(CourseSearchTextWatcher outer, Editable editable, String text) {
        this.outer = outer;
        this.editable = editable;
        this.text = text;
    }

    @Override
    public void run() {

        if (editable.length() >= 3)
            if (!outer.owner.lastSearchText.equalsIgnoreCase(text)) {
                outer.owner.performSearch(text, outer.owner.binding.rlLayout, outer.owner.binding.progressWheel);
            }


    }
}
