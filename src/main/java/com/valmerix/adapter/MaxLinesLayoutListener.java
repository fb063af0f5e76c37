/*
 * After a layout pass, limits a QuestionAnswerViewHolder's answer text to 8 lines and shows
 * tvSeeMore2 when the text is longer, but only if the holder's isAnswerExpanded flag is set; it
 * clears that flag. It acts on the first layout only, because it removes itself from the answer
 * view's tree observer every time it runs.
 */
package com.valmerix.adapter;

import android.view.View;
import android.view.ViewTreeObserver;
import android.animation.ObjectAnimator;

public final class MaxLinesLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final QuestionAnswerAdapter.QuestionAnswerViewHolder target;

    public MaxLinesLayoutListener(QuestionAnswerAdapter.QuestionAnswerViewHolder target) {
        this.target = target;
    }

    @Override
    public void onGlobalLayout() {
        if (target.isAnswerExpanded) {
            target.isAnswerExpanded = false;
            int maxLines = 8;
            if (target.binding.tvAnswer.getLineCount() > maxLines) {
                target.binding.tvSeeMore2.setVisibility(View.VISIBLE);
                // A zero-length animation applies the new maxLines at once through the view's
                // setter.
                ObjectAnimator.ofInt(target.binding.tvAnswer, "maxLines", maxLines).setDuration(0L).start();

            } else {
                target.binding.tvSeeMore2.setVisibility(View.GONE);
            }
        }
        target.binding.tvAnswer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
