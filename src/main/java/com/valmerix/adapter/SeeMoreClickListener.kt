package com.valmerix.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A tap on the question text opens the question as the card does.
 */
class SeeMoreClickListener(val holder: RecyclerView.ViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        (holder as FeedAdapter.FeedItemViewHolder).forumCard.performClick()
    }
}
