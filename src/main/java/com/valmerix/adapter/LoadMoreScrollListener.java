/*
 * Requests the next page from a FeedAdapter2 once the last visible row comes within spanCount rows
 * of the end. It then sets loadedOnce, so later scrolls do not repeat the request while that flag
 * stays true.
 */
package com.valmerix.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final FeedAdapter2 owner;
    public final LinearLayoutManager layoutManager;

    public LoadMoreScrollListener(FeedAdapter2 owner, LinearLayoutManager layoutManager) {
        this.owner = owner;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager lmf = layoutManager;
        FeedAdapter2 owner2 = owner;

        owner2.unusedInt = lmf.getItemCount();
        int mVisibleThreshold = lmf.findLastVisibleItemPosition();
        // For example, 20 items, last visible position 17 and spanCount 3 give 20 <= 20, so
        // onLoadMore fires. The flag is set even when no callback is registered.
        if (!owner2.loadedOnce && owner2.unusedInt <= (mVisibleThreshold + owner2.spanCount)) {
            if (owner2.clickCallback != null) {
                owner2.clickCallback.onLoadMore();
            }
            owner2.loadedOnce = true;
        }
    }
}
