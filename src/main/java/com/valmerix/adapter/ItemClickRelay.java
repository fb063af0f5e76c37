/*
 * Passes a click on an UnAttemptedTestAdapter row to that adapter's callback, using the position
 * the holder has when tapped.
 */
package com.valmerix.adapter;

import android.view.View;

public final class ItemClickRelay implements View.OnClickListener {
    public final UnAttemptedTestAdapter owner;
    public final UnAttemptedTestAdapter.UnAttemptedTestViewHolder holder;

    public ItemClickRelay(UnAttemptedTestAdapter adapter, UnAttemptedTestAdapter.UnAttemptedTestViewHolder holder) {
        this.owner = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Looked up per click rather than stored, so inserts and removals above the row don't skew
        // the index; -1 if unbound.
        owner.callback.onItemClick(holder.getAdapterPosition(), view);
    }
}
