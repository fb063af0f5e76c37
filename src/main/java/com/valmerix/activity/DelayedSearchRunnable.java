/*
 * Runs the search that SearchTextWatcher schedules three seconds after an edit, holding the
 * watcher, the editable and the trimmed text captured when it was scheduled.
 */
package com.valmerix.activity;

import android.text.Editable;

import com.valmerix.databinding.SearchBinding;

public final class DelayedSearchRunnable implements Runnable {

    public final SearchTextWatcher textWatcher;
    public final Editable editable;
    public final String searchText;

    public DelayedSearchRunnable(SearchTextWatcher textWatcher, Editable editable, String searchText) {
        this.textWatcher = textWatcher;
        this.editable = editable;
        this.searchText = searchText;
    }

    @Override
    public final void run() {
        // The length is read when the runnable fires and is untrimmed, while searchText is the
        // trimmed snapshot; a query equal to lastQuery, ignoring case, is not searched again.
        if (editable.length() >= 3) {
            if (!textWatcher.searchActivity.lastQuery.equalsIgnoreCase(searchText)) {
                SearchActivity searchActivity = textWatcher.searchActivity;
                SearchBinding searchBinding = searchActivity.binding;
                SearchActivity.performSearch(searchActivity, searchText, searchBinding.resultsLayout, searchBinding.progressView);
            }
        }
    }
}
