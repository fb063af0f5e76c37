/*
 * Forwards a tap on a content page row to the adapter's item listener, along with a position.
 */
package com.valmerix.adapter;

import android.view.View;

public final class ExpandClickListener implements View.OnClickListener {
    public final ContentPageAdapter owner;
    public final ContentPageAdapter.ContentPageViewHolder holder;

    public ExpandClickListener(ContentPageAdapter contentPageAdapter, ContentPageAdapter.ContentPageViewHolder contentPageViewHolder) {
        this.owner = contentPageAdapter;
        this.holder = contentPageViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ContentPageAdapter contentPageAdapter = this.owner;
        ContentPageAdapter.ContentPageViewHolder contentPageViewHolder = this.holder;
        // autoClick lives on the adapter, so all rows share it. The first tap after it is set
        // reports position 0 whatever row was tapped, then clears it. Later taps report the
        // holder's own adapter position.
        if (contentPageAdapter.autoClick) {
            contentPageAdapter.listener.onItemClick(0, view);
            contentPageAdapter.autoClick = false;
        } else {
            contentPageAdapter.listener.onItemClick(contentPageViewHolder.getAdapterPosition(), view);
        }
    }
}
