/*
 * Passes a tap on a test search row to the adapter's listener with the row's adapter position,
 * which is NO_POSITION (-1) when the holder has no current position.
 */
package com.valmerix.adapter;

import android.view.View;

public final class ItemClickListener5 implements View.OnClickListener {
    public final TestSearchAdapter owner;
    public final TestSearchAdapter.TestViewHolder holder;

    public ItemClickListener5(TestSearchAdapter testSearchAdapter, TestSearchAdapter.TestViewHolder testViewHolder) {
        this.owner = testSearchAdapter;
        this.holder = testViewHolder;
    }

    @Override
    public final void onClick(View view) {
        this.owner.listener.onItemClick(this.holder.getAdapterPosition(), view);
    }
}
