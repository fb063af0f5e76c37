/*
 * Toggles answerText between up to 100 lines and 8 lines over 100 ms on each click. The
 * collapseQuestion flag records which state the next click produces.
 */
package com.valmerix.adapter

import android.animation.ObjectAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.StringResources

class SummaryToggleListener(val holder: RecyclerView.ViewHolder) :
    View.OnClickListener {
    public override fun onClick(view: View) {
        val feedHolder = holder as FeedAdapter.FeedItemViewHolder?
        if (!feedHolder!!.collapseQuestion) {
            // False means the text is currently clamped, so this click expands it and flips the
            // flag.
            feedHolder.collapseQuestion = true
            ObjectAnimator.ofInt(feedHolder.answerText, "maxLines", 100).setDuration(100)
                .start()
            feedHolder.seeMoreText2.setVisibility(View.GONE)
            return
        } else {
            feedHolder.collapseQuestion = false
            // Returns the text to the same 8-line limit that SummaryLayoutListener applied.
            ObjectAnimator.ofInt(feedHolder.answerText, "maxLines", 8).setDuration(100)
                .start()
            feedHolder.seeMoreText2.setText(StringResources.view_more_small)
            return
        }
    }
}
