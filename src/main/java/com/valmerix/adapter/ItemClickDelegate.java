/*
 * Forwards a click on a CountryAdapter row to that adapter's callback along with the holder's
 * adapter position at the moment of the tap.
 */
package com.valmerix.adapter;

import android.view.View;

public final class ItemClickDelegate implements View.OnClickListener {
    public final CountryAdapter owner;
    public final CountryAdapter.CountryViewHolder holder;

    public ItemClickDelegate(CountryAdapter adapter, CountryAdapter.CountryViewHolder holder) {
        this.owner = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Reading the position at click time keeps it correct after list changes; a detached
        // holder gives -1.
        owner.callback.onItemClick(holder.getAdapterPosition(), view);
    }
}
