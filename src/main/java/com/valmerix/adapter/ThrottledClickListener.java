/*
 * Throttles clicks on banner rows, forwarding a click to the adapter's listener only when more
 * than a second has passed since the last forwarded click.
 */
package com.valmerix.adapter;

import android.view.View;

public final class ThrottledClickListener implements View.OnClickListener {
    /**
     * The adapter's lastId holds the time of the last accepted click and is shared by every
     * holder, so a click on one banner blocks all banners.
     */
    public final BannerAdapter adapter;
    public final BannerAdapter.ContentViewHolder holder;

    public ThrottledClickListener(BannerAdapter adapter, BannerAdapter.ContentViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        long currentTime2 = currentTime;
        // ignore clicks within a second of the previous one
        if (currentTime2 - this.adapter.lastId > 1000) {
            // With lastId 10,000, a click at 10,800 is dropped, while a click at 11,200 is
            // forwarded and becomes the new lastId.
            this.adapter.lastId = currentTime;
            this.adapter.listener.onItemClick(this.holder.getAdapterPosition(), v);
        }
    }
}
