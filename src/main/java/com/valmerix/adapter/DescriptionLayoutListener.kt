package com.valmerix.adapter

import android.view.View
import android.animation.ObjectAnimator
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

class DescriptionLayoutListener(val holder: RecyclerView.ViewHolder) :
    ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Runs once after layout, when the line count is known: text over 10 lines is clipped to 8 and
     * gets a "see more" link.
     */
    public override fun onGlobalLayout() {
        val holder2 = holder as FeedAdapter.FeedItemViewHolder?
        if (holder2!!.showAnswerContent) {
            // The flag is cleared so a rebound holder is not clipped twice.
            holder2.showAnswerContent = false
            if (holder2.questionText.getLineCount() > 10) {
                holder2.seeMoreText.setVisibility(View.VISIBLE)
                ObjectAnimator.ofInt(holder2.questionText, "maxLines", 8).setDuration(0).start()
            } else {
                holder2.seeMoreText.setVisibility(View.GONE)
            }
        }
        // Removed on every call, so this listener fires only once.
        holder2.questionText.getViewTreeObserver().removeOnGlobalLayoutListener(this)
    }
}
