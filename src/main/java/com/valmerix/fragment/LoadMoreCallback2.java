/*
 * Load-more callback for MyUpvotesFragment that appends a null footer entry and asks the fragment
 * to load the next timeline page.
 */
package com.valmerix.fragment;

import com.valmerix.callback.LoadMoreCallback;

public final class LoadMoreCallback2 implements LoadMoreCallback {
    public final MyUpvotesFragment fragment;

    @Override
    public final void onLoadMore() {
        MyUpvotesFragment timelineFragment = fragment;
        try {
            // A null entry marks the loading footer at the end of the list
            if (timelineFragment.items != null && timelineFragment.items.get(timelineFragment.items.size() - 1) != null) {
                // The last-entry check stops repeated calls from stacking footers; on an empty
                // list get(-1) throws, and the catch below swallows it before loadTimeline runs.
                timelineFragment.items.add(null);
            }
            timelineFragment.loadTimeline();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LoadMoreCallback2(MyUpvotesFragment fragment) {
        this.fragment = fragment;
    }
}
