/*
 * Toggles questionText between up to 100 lines and 8 lines over 100 ms on each click. The
 * collapseAnswer flag records which state the next click produces.
 */
package com.valmerix.adapter

import android.animation.ObjectAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.StringResources

class DescriptionToggleListener(val holder: RecyclerView.ViewHolder) :
    View.OnClickListener {
    public override fun onClick(view: View) {
        val feedHolder = holder as FeedAdapter.FeedItemViewHolder?
        if (!feedHolder!!.collapseAnswer) {
            // False means the text is currently clamped, so this click expands it and flips the
            // flag for the next click.
            feedHolder.collapseAnswer = true
            ObjectAnimator.ofInt(feedHolder.questionText, "maxLines", 100).setDuration(100)
                .start()
            feedHolder.seeMoreText.setVisibility(View.GONE)
            return
        } else {
            feedHolder.collapseAnswer = false
            // Animates maxLines down from its current value to 8, which matches the clamp that
            // DescriptionLayoutListener applies.
            ObjectAnimator.ofInt(feedHolder.questionText, "maxLines", 8).setDuration(100)
                .start()
            feedHolder.seeMoreText.setText(StringResources.view_more_small)
            return
        }
    }
}
