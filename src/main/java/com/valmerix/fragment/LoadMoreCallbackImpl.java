/*
 * Responds to a load-more request from the timeline by adding a trailing null entry to feedItems
 * and then fetching more through loadTimeline.
 */
package com.valmerix.fragment;

import com.valmerix.callback.LoadMoreCallback;

public final class LoadMoreCallbackImpl implements LoadMoreCallback {
    public final TimelineFragment owner;

    public LoadMoreCallbackImpl(TimelineFragment timelineFragment) {
        this.owner = timelineFragment;
    }

    @Override
    public void onLoadMore() {
        try {
            // Append a null placeholder for the loading row unless one is already there
            if (!(owner.feedItems == null || owner.feedItems.size() == 0 ||
                    owner.feedItems.get(owner.feedItems.size() - 1) == null)) {
                // A null or empty list gets no placeholder, yet loadTimeline is still called.
                owner.feedItems.add(null);
                // notifyItemInserted is skipped while RecyclerView is computing a layout, a point
                // at which it forbids adapter change calls.
                if (!owner.recyclerView.isComputingLayout()) {
                    owner.adapter.notifyItemInserted(owner.feedItems.size() - 1);
                }
            }
            owner.loadTimeline();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
