/*
 * Turns a click on whatever view carries this listener into a click on the holder's llGroupChat
 * view, so that view's own click handling runs instead.
 */
package com.valmerix.adapter;

import android.view.View;

public final class ClickForwardListener implements View.OnClickListener {
    public final QuestionAnswerAdapter.QuestionAnswerViewHolder holder;

    public ClickForwardListener( QuestionAnswerAdapter.QuestionAnswerViewHolder questionAnswerViewHolder) {
        this.holder = questionAnswerViewHolder;
    }

    @Override
    public final void onClick(View view) {
        holder.binding.llGroupChat.performClick();
    }
}
