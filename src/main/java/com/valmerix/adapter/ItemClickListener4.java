/*
 * Click listener for a HorizontalTestAdapter row: it passes the click and the row's adapter
 * position, read at click time rather than bind time, to the owner's testCallback.
 */
package com.valmerix.adapter;

import android.view.View;

public final class ItemClickListener4 implements View.OnClickListener {

    public final HorizontalTestAdapter owner;
    public final HorizontalTestAdapter.HorizontalTestViewHolder item;

    public ItemClickListener4(HorizontalTestAdapter owner, HorizontalTestAdapter.HorizontalTestViewHolder item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        this.owner.testCallback.onItemClick(item.getAdapterPosition(), v);
    }
}
