package com.valmerix.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.callback.LoadMoreCallback;

/**
 * Triggers paging on the timeline as the list scrolls.
 */
public final class TimelineScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final TimelineAdapter adapter;

    public TimelineScrollListener(TimelineAdapter timelineAdapter, LinearLayoutManager linearLayoutManager) {
        this.adapter = timelineAdapter;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        TimelineAdapter adapter = this.adapter;
        // Stores the layout manager's item count on the adapter as lastPosition before the
        // threshold check.
        adapter.setLastPosition(linearLayoutManager.getItemCount());
        int lastVisible = linearLayoutManager.findLastVisibleItemPosition();
        // Request the next page once the end is within five items, unless a load is already running
        // The adapter's isFirstLoad is the "page requested" flag; the fragments clear it after a page
        // is appended, and clickListener is the load-more callback they set.
        if (!adapter.isFirstLoad() && adapter.getLastPosition() <= lastVisible + 5) {
            LoadMoreCallback listener = adapter.getClickListener();
            if (listener != null) {
                listener.onLoadMore();
                // The flag is set only when a listener exists. It must be cleared elsewhere after
                // the page loads, or no further page is requested.
                adapter.setFirstLoad(true);
            }
        }
    }
}
