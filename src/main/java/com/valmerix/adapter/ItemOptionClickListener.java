/*
 * Reports taps on a radio option row to the owning adapter's listener.
 */
package com.valmerix.adapter;

import android.view.View;

public final class ItemOptionClickListener implements View.OnClickListener {
    public final RadioOptionAdapter2 owner;
    public final RadioOptionAdapter2.RadioOptionViewHolder holder;

    /**
     * Keeps the holder rather than a fixed index, so the position is read at tap time and stays
     * correct after rows move.
     */
    public ItemOptionClickListener(RadioOptionAdapter2 radioOptionAdapter2, RadioOptionAdapter2.RadioOptionViewHolder radioOptionViewHolder) {
        this.owner = radioOptionAdapter2;
        this.holder = radioOptionViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Forwards the tap together with the position that holder.getBindingAdapterPosition() gives.
        this.owner.listener.onItemClick(this.holder.getBindingAdapterPosition(), view);
    }
}
