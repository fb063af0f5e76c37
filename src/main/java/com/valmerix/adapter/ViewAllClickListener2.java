/*
 * Forwards a tap on a similar question's view-all control to that row's question layout, so both
 * controls run the same click handler.
 */
package com.valmerix.adapter;

import android.view.View;

public final class ViewAllClickListener2 implements View.OnClickListener {
    public final SimilarQuestionAdapter.SimilarQuestionViewHolder holder;

    public ViewAllClickListener2(SimilarQuestionAdapter.SimilarQuestionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        holder.questionLayout.performClick();
    }
}
