package com.valmerix.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.databinding.DiscussOptionsBinding

class DiscussViewMoreClickListener(val holder: RecyclerView.ViewHolder) :
    View.OnClickListener {
    /**
     * Forwards the click to the explore-all text so both views share one handler.
     */
    public override fun onClick(view: View) {
        ((holder as FeedAdapter.DiscussViewHolder).binding.relativeRoot as DiscussOptionsBinding).exploreAllText
            .performClick()
    }
}
