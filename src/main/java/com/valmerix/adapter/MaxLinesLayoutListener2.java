/*
 * Runs once after layout to decide whether a similar question's text needs truncating. When the
 * holder is flagged as expanded, a text longer than 10 lines gets a maxLines limit and a visible
 * "see more" view; shorter text has that view hidden.
 */
package com.valmerix.adapter;

import android.view.View;
import android.view.ViewTreeObserver;
import android.animation.ObjectAnimator;

public final class MaxLinesLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SimilarQuestionAdapter.SimilarQuestionViewHolder holder;

    @Override
    public final void onGlobalLayout() {
        SimilarQuestionAdapter.SimilarQuestionViewHolder similarQuestionViewHolder = this.holder;
        // The flag is cleared before acting on it, so this check is applied at most once for each
        // time it is set.
        if (similarQuestionViewHolder.expanded) {
            similarQuestionViewHolder.expanded = false;
            // long questions are cut to 8 lines and get a "see more" view
            if (similarQuestionViewHolder.questionView.getLineCount() > 10) {
                similarQuestionViewHolder.seeMoreView.setVisibility(View.VISIBLE);
                // An animation with zero duration sets maxLines at once, through the view's
                // setMaxLines property.
                ObjectAnimator.ofInt(similarQuestionViewHolder.questionView, "maxLines", 8).setDuration(0L).start();
            } else {
                similarQuestionViewHolder.seeMoreView.setVisibility(View.GONE);
            }
        }
        // The listener removes itself on its first callback, so later layout passes do not run it
        // again.
        similarQuestionViewHolder.questionView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public MaxLinesLayoutListener2(SimilarQuestionAdapter.SimilarQuestionViewHolder similarQuestionViewHolder) {
        this.holder = similarQuestionViewHolder;
    }
}
