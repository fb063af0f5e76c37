package com.valmerix.adapter;

import android.view.View;

import com.valmerix.callback.ItemClickListener;

/**
 * Forwards a tap to the adapter's listener with the holder's position and its card view.
 */
public final class AskAiClickListener implements View.OnClickListener {
    public final AttemptAdapter adapter;
    public final AttemptAdapter.AttemptViewHolder holder;

    public AskAiClickListener(AttemptAdapter attemptAdapter, AttemptAdapter.AttemptViewHolder attemptViewHolder) {
        this.adapter = attemptAdapter;
        this.holder = attemptViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ItemClickListener itemClickListener = this.adapter.listener;
        AttemptAdapter.AttemptViewHolder attemptViewHolder = this.holder;
        // The position comes from the holder at click time, not from when the listener was
        // created.
        itemClickListener.onItemClick(attemptViewHolder.getAdapterPosition(), attemptViewHolder.binding.cardView);
    }
}
