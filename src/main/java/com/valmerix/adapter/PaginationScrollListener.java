/*
 * Asks OtherProfileTimelineAdapter's callback for the next page as the list nears its end, using
 * the adapter's isLoaded flag as a latch so one scroll burst sends one request.
 */
package com.valmerix.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.callback.LoadMoreCallback;

public final class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final OtherProfileTimelineAdapter pager;
    public final LinearLayoutManager layoutManager;

    public PaginationScrollListener(OtherProfileTimelineAdapter adapter, LinearLayoutManager layoutManager) {
        this.pager = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Worked case: with 20 items, itemViewTypeLimit 5 and item 15 last visible, 20 <= 15 + 5
        // holds and the request fires.
        int feedPosition = layoutManager.getItemCount();
        pager.feedPosition = feedPosition;
        int visibleItemCount = layoutManager.findLastVisibleItemPosition();
        // Request the next page once the end of the list comes within the threshold.
        if (!pager.isLoaded && pager.feedPosition <= visibleItemCount + pager.itemViewTypeLimit) {
            LoadMoreCallback callback = pager.callback;
            if (callback != null) {
                callback.onLoadMore();
            }
            // Set even when no callback is registered, so no further request happens until
            // isLoaded is cleared.
            pager.isLoaded = true;
        }
    }
}
