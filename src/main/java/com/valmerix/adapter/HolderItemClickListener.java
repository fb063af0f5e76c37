/*
 * Forwards a click on a SimpleListAdapter row to that adapter's callback, passing the holder's
 * current adapter position and the clicked view.
 */
package com.valmerix.adapter;

import android.view.View;

public final class HolderItemClickListener implements View.OnClickListener {
    public final SimpleListAdapter owner;
    public final SimpleListAdapter.TextViewHolder holder;

    public HolderItemClickListener(SimpleListAdapter adapter, SimpleListAdapter.TextViewHolder holder) {
        this.owner = adapter;
        this.holder = holder;
    }


    @Override
    public final void onClick(View view) {
        // The position is read at click time, so it follows moves and inserts; if the holder is no
        // longer bound RecyclerView returns NO_POSITION (-1).
        owner.callback.onItemClick(holder.getAdapterPosition(), view);
    }
}
