/*
 * A timer task that runs the course search for the typed text once the task fires. Text of two or
 * more characters is searched through JoinNewCourseActivity.searchCourses. Shorter text posts
 * SearchClearRunnable to the UI thread instead, so "ab" searches and "a" clears the list.
 */
package com.valmerix.activity;

import android.text.Editable;

import java.util.TimerTask;

public final class SearchDebounceTask extends TimerTask {
    public final JoinCourseSearchTextWatcher searchWatcher;
    public final Editable text;

    public SearchDebounceTask(JoinCourseSearchTextWatcher searchWatcher, Editable text) {
        this.searchWatcher = searchWatcher;
        this.text = text;
    }

    @Override
    public final void run() {
        if(text.length() >= 2)
        {
            JoinNewCourseActivity.searchCourses(searchWatcher.activity, text.toString());
        }
        else {
            searchWatcher.activity.runOnUiThread(new SearchClearRunnable(this));
        }
    }
}
