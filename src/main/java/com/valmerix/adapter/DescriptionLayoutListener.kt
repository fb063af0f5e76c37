/*
 * Clamps questionText to eight lines after its first layout when the text runs past ten lines, and
 * reveals seeMoreText in that case. DescriptionToggleListener later expands or collapses the same
 * view.
 */
package com.valmerix.adapter

import android.view.View
import android.animation.ObjectAnimator
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

class DescriptionLayoutListener(val holder: RecyclerView.ViewHolder) :
    ViewTreeObserver.OnGlobalLayoutListener {
    public override fun onGlobalLayout() {
        val feedHolder = holder as FeedAdapter.FeedItemViewHolder?
        if (feedHolder!!.showAnswerContent) {
            feedHolder.showAnswerContent = false
            // Line counts are only known after layout, which is why this check runs from the
            // layout callback. For example, 12 lines shows see-more and is clamped at once to 8,
            // while 9 or 10 lines stay whole.
            if (feedHolder.questionText.getLineCount() > 10) {
                feedHolder.seeMoreText.setVisibility(View.VISIBLE)
                ObjectAnimator.ofInt(feedHolder.questionText, "maxLines", 8).setDuration(0).start()
            } else {
                feedHolder.seeMoreText.setVisibility(View.GONE)
            }
        }
        // The listener removes itself on every call, so it runs once per registration even when
        // the flag was already cleared.
        feedHolder.questionText.getViewTreeObserver().removeOnGlobalLayoutListener(this)
    }
}
