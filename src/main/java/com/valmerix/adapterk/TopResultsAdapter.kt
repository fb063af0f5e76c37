/*
 * Lists other users' top results, each row showing a title and a score-over-maximum text. DiffUtil
 * matches items by id and compares them with equals. onCreateViewHolder inflates the row and
 * builds its binding by hand from two views found by ID. onBindViewHolder fills both texts and
 * attaches a click listener carrying the item, the holder and the constructor's callback.
 */
package com.valmerix.adapterk

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.LayoutRes
import com.valmerix.ViewIds
import com.valmerix.activity.MultiActionClickListener3
import com.valmerix.databinding.AttemptAgainDialogBinding
import com.valmerix.model.OtherUsersTopResultsItem
import android.view.View
import androidx.viewbinding.ViewBindings

class TopResultsAdapter( private val onItemClicked: (OtherUsersTopResultsItem, Int) -> Unit) :
    ListAdapter<OtherUsersTopResultsItem, RecyclerView.ViewHolder>(diffCallback) {

    class TopResultsViewHolder(val binding: AttemptAgainDialogBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val defaultType = 0
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<OtherUsersTopResultsItem>() {
            override fun areItemsTheSame(
                oldItem: OtherUsersTopResultsItem,
                newItem: OtherUsersTopResultsItem
            ): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: OtherUsersTopResultsItem,
                newItem: OtherUsersTopResultsItem
            ): Boolean = oldItem == newItem
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        val binding = (holder as TopResultsViewHolder).binding
        binding.cvViewResult.text = item.title
        // A null score turns the ?. chain into null, and toString yields the text null. A null
        // maxScore is appended as null, so missing both values shows null/null.
        binding.tvAttemptAgain.text = item.score?.toInt().toString() + "/" + item.maxScore?.toInt()

        binding.tvContentTitle.setOnClickListener(
            MultiActionClickListener3(2, onItemClicked, item, holder)
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.item_top_scoring_by_other, parent, false)
        val rootView = view as ConstraintLayout
        // id is reassigned only after the first view is found, so on failure it still names the
        // missing view for the exception message.
        var id = ViewIds.toScoreTestTitleTv
        val tvContentTitle = ViewBindings.findChildViewById<View>(view, id) as TextView?
        if (tvContentTitle != null) {
            id = ViewIds.topScoreMarksTv
            val tvAttemptAgain = ViewBindings.findChildViewById<View>(view, id) as TextView?
            if (tvAttemptAgain != null) {
                val binding =
                    AttemptAgainDialogBinding(rootView, rootView, tvContentTitle, tvAttemptAgain, 2)
                return TopResultsViewHolder(binding)
            }
        }
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    /**
     * Stops any running animation on the row before the holder is reused.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as TopResultsViewHolder).itemView.clearAnimation()
    }
}
