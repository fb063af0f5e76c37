/*
 * Toggles a question's text between a 100-line expanded state and an 8-line collapsed state,
 * animating maxLines over 100 ms. The holder's loadPending flag records which state was last
 * applied.
 */
package com.valmerix.adapter;

import android.view.View;

import com.valmerix.StringResources;
import android.animation.ObjectAnimator;

public final class ReadMoreClickListener implements View.OnClickListener {
    public final SimilarQuestionAdapter.SimilarQuestionViewHolder holder;

    public ReadMoreClickListener(SimilarQuestionAdapter.SimilarQuestionViewHolder holder) {
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SimilarQuestionAdapter.SimilarQuestionViewHolder holder = this.holder;
        // False means collapsed: expanding sets the flag and hides the see-more view, while
        // collapsing clears the flag and resets that view's text.
        if (!holder.loadPending) {
            holder.loadPending = true;
            ObjectAnimator.ofInt(holder.questionView, "maxLines", 100).setDuration(100L).start();
            holder.seeMoreView.setVisibility(View.GONE);
            return;
        }
        holder.loadPending = false;
        ObjectAnimator.ofInt(holder.questionView, "maxLines", 8).setDuration(100L).start();
        holder.seeMoreView.setText(StringResources.view_more_small);
    }
}
