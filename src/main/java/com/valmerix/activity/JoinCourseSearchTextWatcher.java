/*
 * Drives the join-course search bar. Every text change swaps the clear button and the close or
 * search icon. Every edit restarts a debounce, so SearchDebounceTask runs only after debounceDelay
 * milliseconds with no further typing.
 */
package com.valmerix.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.valmerix.DrawableResources;

import java.util.Timer;

public final class JoinCourseSearchTextWatcher implements TextWatcher {
    public final JoinNewCourseActivity activity;

    public JoinCourseSearchTextWatcher(JoinNewCourseActivity activity) {
        this.activity = activity;
    }

    /**
     * Unused hook: the watcher reacts only in onTextChanged and afterTextChanged.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

        // Toggle clear button and icon
        if (!TextUtils.isEmpty(s)) {
            activity.binding.searchBar.clearButton.setVisibility(View.VISIBLE);

            ((ImageView) activity.binding.searchBar.ivIcon).setImageDrawable(ContextCompat.getDrawable(activity, DrawableResources.ic_close_black_24dp));
        } else {
            // The clear button is hidden for empty text.
            activity.binding.searchBar.clearButton.setVisibility(View.GONE);

            ((ImageView) activity.binding.searchBar.ivIcon).setImageDrawable(ContextCompat.getDrawable(activity, DrawableResources.ic_search_black));
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Cancel previous pending task
        activity.searchTimer.cancel();

        // Create new timer
        activity.searchTimer = new Timer();
        // A cancelled Timer cannot schedule again, so each edit makes a new one; typing three
        // letters within the delay cancels the first two tasks and only the third runs.
        activity.searchTimer.schedule(new SearchDebounceTask(this,s), activity.debounceDelay);
    }
}
