package com.valmerix.adapter;

import android.view.View;
import android.view.ViewTreeObserver;
import android.animation.ObjectAnimator;

/**
 * Shows the "view more" control when a description runs past 8 lines and caps it at 8.
 */
public final class MaxLinesLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final QuestionHost.DescriptionViewHolder target;

    public MaxLinesLayoutListener(QuestionHost.DescriptionViewHolder target) {
        this.target = target;
    }

    @Override
    public void onGlobalLayout() {
        // The flag makes the check run once per bind, and clearing it first keeps later layouts
        // from repeating it.
        if (target.checkLineCount) {
            target.checkLineCount = false;
            int maxLines = 8;
            if (target.binding.tvDescription.getLineCount() > maxLines) {
                target.binding.tvViewMore.setVisibility(View.VISIBLE);
                ObjectAnimator.ofInt(target.binding.tvDescription, "maxLines", new int[]{maxLines}).setDuration(0L).start();

            } else {
                target.binding.tvViewMore.setVisibility(View.GONE);
            }
        }
        // Removed on every call, so the listener fires at most once per registration whatever the
        // flag held.
        target.binding.tvDescription.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
