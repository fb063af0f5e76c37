/*
 * Reports a click to the TopClassesAdapter callback, reading the holder's adapter position at
 * click time so the position stays current after rows move.
 */
package com.valmerix.adapter;

import android.view.View;

public final class ItemClickListener3 implements View.OnClickListener {

    public final TopClassesAdapter adapter;
    public final TopClassesAdapter.TopClassViewHolder item;

    public ItemClickListener3(TopClassesAdapter adapter, TopClassesAdapter.TopClassViewHolder item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.callback.onItemClick(item.getAdapterPosition(), v);
    }
}
