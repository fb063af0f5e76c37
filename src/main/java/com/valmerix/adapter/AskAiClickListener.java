/*
 * Forwards a click on a course card to the adapter's shared ItemClickListener, passing the
 * holder's position at click time and the card view.
 */
package com.valmerix.adapter;

import android.view.View;

import com.valmerix.callback.ItemClickListener;

public final class AskAiClickListener implements View.OnClickListener {
    public final CourseAdapter6 adapter;
    public final CourseAdapter6.CourseViewHolder holder;

    public AskAiClickListener(CourseAdapter6 attemptAdapter, CourseAdapter6.CourseViewHolder attemptViewHolder) {
        this.adapter = attemptAdapter;
        this.holder = attemptViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ItemClickListener itemClickListener = this.adapter.listener;
        CourseAdapter6.CourseViewHolder attemptViewHolder = this.holder;
        // getAdapterPosition is read at click time, so it reflects moves since binding;
        // RecyclerView returns NO_POSITION (-1) when the holder is no longer bound.
        itemClickListener.onItemClick(attemptViewHolder.getAdapterPosition(), attemptViewHolder.binding.mCardView);
    }
}
