/*
 * Forwards any tap on the attached view to the holder's feedCard, so both views respond through
 * feedCard's own click handler.
 */
package com.valmerix.adapter;

import android.view.View;

public final class ForwardClickListener implements View.OnClickListener {
    public final AnswerAdapter.AnswerViewHolder holder;

    public ForwardClickListener(AnswerAdapter.AnswerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        this.holder.binding.feedCard.performClick();
    }
}
