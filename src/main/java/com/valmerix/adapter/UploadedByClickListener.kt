package com.valmerix.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The uploader line opens the content as the card does.
 */
class UploadedByClickListener(val holder: RecyclerView.ViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        (holder as FeedAdapter.FeedItemViewHolder).cardView.performClick()
    }
}
