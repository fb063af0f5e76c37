/*
 * Watches keyboard actions on the course search bar and runs a category search with the trimmed
 * text.
 */
package com.valmerix.activity;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Starts a search from the keyboard once at least two characters are entered.
 */
public final class JoinCourseEditorActionListener implements TextView.OnEditorActionListener {

    public final JoinNewCourseActivity activity;

    public JoinCourseEditorActionListener(JoinNewCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == 3 /* EditorInfo.IME_ACTION_SEARCH */) {
            int trimmedLen = ((EditText) activity.binding.searchBar.etSearch).getText().toString().trim().length();
            // Length is measured after trimming, so "  a " is too short while "ab" searches.
            if (trimmedLen >= 2) {
                String query = ((EditText) activity.binding.searchBar.etSearch).getText().toString().trim();
                JoinNewCourseActivity.searchCategory(activity, query);
            }
        }
        // Returns true for every action, so the keyboard's default handling is skipped even when
        // no search runs.
        return true;
    }
}
