/*
 * Forwards a tap on a popular-course card to the adapter's click callback, passing the holder's
 * current adapter position and the card view rather than the tapped view.
 */
package com.valmerix.adapter;

import android.view.View;

public final class CardClickListener implements View.OnClickListener {
    public final PopularCourseAdapter adapter;
    public final PopularCourseAdapter.PopularCourseViewHolder holder;

    public CardClickListener(PopularCourseAdapter adapter, PopularCourseAdapter.PopularCourseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.clickCallback.onItemClick(this.holder.getAdapterPosition(), this.holder.binding.mCardView);
    }
}
