/*
 * Toggles a question's text between 100 and 8 max lines with a 100 ms animation. isDetailsHidden
 * is true while the text is expanded: expanding hides the see-more label, and collapsing sets its
 * text back to the view-more string.
 */
package com.valmerix.adapter;

import android.view.View;

import com.valmerix.StringResources;
import android.animation.ObjectAnimator;

public final class ViewMoreClickListener2 implements View.OnClickListener{
    public final QuestionAnswerAdapter.QuestionAnswerViewHolder viewHolder;

    public ViewMoreClickListener2(QuestionAnswerAdapter.QuestionAnswerViewHolder descriptionViewHolder) {
        this.viewHolder = descriptionViewHolder;
    }

    @Override
    public void onClick(View view) {
        QuestionAnswerAdapter.QuestionAnswerViewHolder holder = this.viewHolder;
        if (!holder.isDetailsHidden) {
            holder.isDetailsHidden = true;
            // ObjectAnimator drives the property by calling setMaxLines on the TextView at each
            // frame.
            ObjectAnimator.ofInt(holder.binding.tvQuestion, "maxLines", 100).setDuration(100L).start();
            holder.binding.tvSeeMore.setVisibility(View.GONE);
            return;
        }
        holder.isDetailsHidden = false;
        ObjectAnimator.ofInt(holder.binding.tvQuestion, "maxLines", 8).setDuration(100L).start();
        holder.binding.tvSeeMore.setText(StringResources.view_more_small);
    }
}
