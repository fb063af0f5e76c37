/*
 * Forwards a click on a list row to the adapter's callback, passing the clicked view and the
 * holder's adapter position as read at click time, not at bind time.
 */
package com.valmerix.adapter;

import android.view.View;

public final class AdapterItemClickListener implements View.OnClickListener {
    private final TestListAdapter3 adapter;
    private final TestListAdapter3.TestViewHolder viewHolder;

    public AdapterItemClickListener(TestListAdapter3 adapter, TestListAdapter3.TestViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        adapter.callback.onItemClick(viewHolder.getAdapterPosition(), view);
    }
}
