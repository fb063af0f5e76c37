/*
 * Turns a click on any view it is set on into a click on the holder's llGroupChat view, so that
 * view's own listener does the work.
 */
package com.valmerix.adapter;

import android.view.View;

public final class TopicClickDelegate implements View.OnClickListener {
    public final QuestionAnswerAdapter.QuestionAnswerViewHolder holder;

    public TopicClickDelegate(QuestionAnswerAdapter.QuestionAnswerViewHolder descriptionViewHolder) {
        this.holder = descriptionViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // performClick runs llGroupChat's listener, so the behaviour follows whatever is set on
        // that view.
        this.holder.binding.llGroupChat.performClick();
    }
}
