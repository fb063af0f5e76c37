package com.valmerix.adapter

import android.animation.ObjectAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.StringResources

class SummaryToggleListener(val holder: RecyclerView.ViewHolder) :
    View.OnClickListener {
    /**
     * Toggles the answer text between up to 100 lines and 8 lines.
     */
    public override fun onClick(view: View) {
        val holder2 = holder as FeedAdapter.FeedItemViewHolder?
        if (!holder2!!.collapseQuestion) {
            holder2.collapseQuestion = true
            ObjectAnimator.ofInt(holder2.answerText, "maxLines", 100).setDuration(100)
                .start()
            // Expanding hides the toggle.
            holder2.seeMoreText2.setVisibility(View.GONE)
            return
        } else {
            holder2.collapseQuestion = false
            ObjectAnimator.ofInt(holder2.answerText, "maxLines", 8).setDuration(100)
                .start()
            // Collapsing restores the "view more" label.
            holder2.seeMoreText2.setText(StringResources.view_more_small)
            return
        }
    }
}
