/*
 * Runs after a question is laid out to decide whether its text needs a see-more link.
 */
package com.valmerix.adapter;

import android.view.View;
import android.view.ViewTreeObserver;
import android.animation.ObjectAnimator;

public final class ExpandTextListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final QuestionAnswerAdapter.QuestionAnswerViewHolder holder;

    public ExpandTextListener(QuestionAnswerAdapter.QuestionAnswerViewHolder questionAnswerViewHolder) {
        this.holder = questionAnswerViewHolder;
    }

    @Override
    public final void onGlobalLayout() {
        // isBound marks a fresh bind, so the line count is checked once per bind; the listener
        // removes itself afterwards in both cases.
        if (this.holder.isBound) {
            this.holder.isBound = false;
            // Long descriptions are collapsed to 8 lines with a "read more" view
            if (this.holder.binding.tvQuestion.getLineCount() > 10) {
                this.holder.binding.tvSeeMore.setVisibility(View.VISIBLE);
                ObjectAnimator.ofInt(this.holder.binding.tvQuestion, "maxLines", 8).setDuration(0L).start();
            } else {
                this.holder.binding.tvSeeMore.setVisibility(View.GONE);
            }
        }
        this.holder.binding.tvQuestion.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
