/*
 * Forwards a click on a recently viewed row to the adapter's listener, together with the holder's
 * current adapter position and the clicked view. The position is read at click time, so it can be
 * RecyclerView's NO_POSITION (-1) while the holder is being removed.
 */
package com.valmerix.adapter;

import android.view.View;

public final class ItemMenuClickListener implements View.OnClickListener {
    public final RecentlyViewedAdapter adapter;
    public final RecentlyViewedAdapter.RecentlyViewedViewHolder holder;

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onItemClick(this.holder.getAdapterPosition(), view);
    }

    public ItemMenuClickListener(RecentlyViewedAdapter recentlyViewedAdapter, final RecentlyViewedAdapter.RecentlyViewedViewHolder recentlyViewedViewHolder) {
        this.adapter = recentlyViewedAdapter;
        this.holder = recentlyViewedViewHolder;
    }
}
