/*
 * Turns a click on any view it is set on into a click on the bound answer's forum card, so both
 * share that card's handler.
 */
package com.valmerix.adapter;

import android.view.View;

public final class ProxyClickListener implements View.OnClickListener
{
    public final AnswerAdapter.AnswerViewHolder holder;

    public ProxyClickListener(AnswerAdapter.AnswerViewHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view)
    {
        // performClick runs the card's own click listener, so this does nothing extra if the card
        // has none.
        holder.binding.forumCard.performClick();
    }
}
