package com.valmerix.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The name and action line opens the same profile as the user's image.
 */
class UserActionClickListener(val holder: RecyclerView.ViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        (holder as FeedAdapter.FeedItemViewHolder).userImage.performClick()
    }
}
