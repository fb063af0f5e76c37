package com.valmerix.adapter

import android.view.View
import android.animation.ObjectAnimator
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

class SummaryLayoutListener(val holder: RecyclerView.ViewHolder) :
    ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Same as the description listener, for the answer text: over 10 lines it is clipped to 8 and
     * shows the second "see more".
     */
    public override fun onGlobalLayout() {
        val holder2 = holder as FeedAdapter.FeedItemViewHolder?
        if (holder2!!.showQuestionContent) {
            // Cleared so the clip is applied only once per bind.
            holder2.showQuestionContent = false
            if (holder2.answerText.getLineCount() > 10) {
                holder2.seeMoreText2.setVisibility(View.VISIBLE)
                ObjectAnimator.ofInt(holder2.answerText, "maxLines", 8).setDuration(0).start()
            } else {
                holder2.seeMoreText2.setVisibility(View.GONE)
            }
        }
        // Removed on every call, so this listener fires only once.
        holder2.answerText.getViewTreeObserver().removeOnGlobalLayoutListener(this)
    }
}
