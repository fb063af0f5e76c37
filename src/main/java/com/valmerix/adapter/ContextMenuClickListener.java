/*
 * Handles a row tap by saving the row's adapter position into the hosting GroupDetailActivity's
 * blockedPosition field, then opening the activity's context menu for that row.
 */
package com.valmerix.adapter;

import android.view.View;

import com.valmerix.leaderboardgroupchat.GroupDetailActivity;

public final class ContextMenuClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final ItemAdapter.ItemViewHolder holder;

    public ContextMenuClickListener(ItemAdapter itemAdapter, ItemAdapter.ItemViewHolder itemViewHolder) {
        this.adapter = itemAdapter;
        this.holder = itemViewHolder;
    }

    @Override
    public final void onClick(View v) {
        ItemAdapter.OnItemClickListener listener = this.adapter.listener;
        // The position is read at click time, not at bind time, so it still matches the row after
        // items are inserted or removed above it.
        int position = holder.getAdapterPosition();
        ((GroupDetailActivity) listener).blockedPosition = position;
        this.adapter.activity.openContextMenu(holder.itemView);
    }
}
