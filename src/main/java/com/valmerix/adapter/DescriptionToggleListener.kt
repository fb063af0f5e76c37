package com.valmerix.adapter

import android.animation.ObjectAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.StringResources

class DescriptionToggleListener(val holder: RecyclerView.ViewHolder) :
    View.OnClickListener {
    /**
     * Toggles the question text between fully expanded (up to 100 lines) and collapsed to 8 lines.
     */
    public override fun onClick(view: View) {
        val holder2 = holder as FeedAdapter.FeedItemViewHolder?
        if (!holder2!!.collapseAnswer) {
            holder2.collapseAnswer = true
            ObjectAnimator.ofInt(holder2.questionText, "maxLines", 100).setDuration(100)
                .start()
            // Expanding hides the toggle, so collapsing is reached only through another path.
            holder2.seeMoreText.setVisibility(View.GONE)
            return
        } else {
            holder2.collapseAnswer = false
            ObjectAnimator.ofInt(holder2.questionText, "maxLines", 8).setDuration(100)
                .start()
            // Collapsing restores the "view more" label.
            holder2.seeMoreText.setText(StringResources.view_more_small)
            return
        }
    }
}
