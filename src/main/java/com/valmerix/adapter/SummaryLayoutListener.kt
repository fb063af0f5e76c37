/*
 * Clamps answerText to eight lines after its first layout when the text runs past ten lines, and
 * reveals seeMoreText2 in that case. SummaryToggleListener later expands or collapses the same
 * view.
 */
package com.valmerix.adapter

import android.view.View
import android.animation.ObjectAnimator
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

class SummaryLayoutListener(val holder: RecyclerView.ViewHolder) :
    ViewTreeObserver.OnGlobalLayoutListener {
    public override fun onGlobalLayout() {
        val feedHolder = holder as FeedAdapter.FeedItemViewHolder?
        if (feedHolder!!.showQuestionContent) {
            feedHolder.showQuestionContent = false
            // The line count is only valid after layout. For example, 11 lines shows see-more and
            // is clamped at once to 8, while 10 or fewer lines stay whole.
            if (feedHolder.answerText.getLineCount() > 10) {
                feedHolder.seeMoreText2.setVisibility(View.VISIBLE)
                ObjectAnimator.ofInt(feedHolder.answerText, "maxLines", 8).setDuration(0).start()
            } else {
                feedHolder.seeMoreText2.setVisibility(View.GONE)
            }
        }
        // The listener removes itself on every call, so the check runs once per registration.
        feedHolder.answerText.getViewTreeObserver().removeOnGlobalLayoutListener(this)
    }
}
