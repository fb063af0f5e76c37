/*
 * Posted to the UI thread by SearchDebounceTask for short queries. It empties the activity's
 * search results and notifies the adapter. When no adapter exists yet, it does nothing.
 */
package com.valmerix.activity;

public final class SearchClearRunnable implements Runnable {
    public final SearchDebounceTask searchDebounceTask;

    public SearchClearRunnable(SearchDebounceTask searchDebounceTask) {
        this.searchDebounceTask = searchDebounceTask;
    }

    @Override
    public final void run() {
        if(searchDebounceTask.searchWatcher.activity.searchAdapter!=null){
            searchDebounceTask.searchWatcher.activity.searchResults.clear();
            searchDebounceTask.searchWatcher.activity.searchAdapter.notifyDataSetChanged();
        }
    }
}
