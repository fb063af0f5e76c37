/*
 * Toggles a question-answer row between an expanded and a collapsed answer. The state lives in the
 * holder's isSolutionLoaded flag, so it belongs to the holder rather than to the item.
 */
package com.valmerix.adapter;

import android.view.View;

import com.valmerix.StringResources;
import android.animation.ObjectAnimator;

public final class ViewMoreClickListener implements View.OnClickListener {

    public final QuestionAnswerAdapter.QuestionAnswerViewHolder holder;

    public ViewMoreClickListener(QuestionAnswerAdapter.QuestionAnswerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Animates the text's maxLines to expand or collapse it
        if (!holder.isSolutionLoaded) {
            holder.isSolutionLoaded = true;
            // Expanding allows up to 100 lines over 100 ms and hides the see-more view. Collapsing
            // returns to 8 lines and resets that view's label.
            ObjectAnimator.ofInt(holder.binding.tvAnswer, "maxLines", 100).setDuration(100L).start();
            holder.binding.tvSeeMore2.setVisibility(View.GONE);
        } else {
            holder.isSolutionLoaded = false;
            ObjectAnimator.ofInt(holder.binding.tvAnswer, "maxLines", 8).setDuration(100L).start();
            holder.binding.tvSeeMore2.setText(StringResources.view_more_small);
        }
    }
}
