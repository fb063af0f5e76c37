/*
 * Lists weak topics, each row inflated from a layout resource, bound through QuadTextViewBinding
 * and held by a WeakLisiItemViewHolder. On every bind the holder receives the topic plus separate
 * practice and learn callbacks. ListAdapter diffs new lists by topic name.
 */
package com.valmerix.adapterk

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valmerix.LayoutRes
import com.valmerix.databinding.QuadTextViewBinding
import com.valmerix.datamodels.WeakTopics.WeakTopic
import com.valmerix.viewholderk.WeakLisiItemViewHolder

class WeakTopicAdapter(
    private val onItemPracticeClicked: (WeakTopic) -> Unit,
    private val onItemLearnClicked: (WeakTopic) -> Unit
) :
    ListAdapter<WeakTopic, WeakLisiItemViewHolder>(DIFF_CALLBACK) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeakLisiItemViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.item_view_weak_topic_new2, parent, false)
        val bindingModel = QuadTextViewBinding.bind(itemView)
        return WeakLisiItemViewHolder(bindingModel)
    }

    override fun onBindViewHolder(holder: WeakLisiItemViewHolder, position: Int) {
        val model = getItem(position)
        holder.bind(model, onItemPracticeClicked, onItemLearnClicked)
    }


    companion object {
        // Topics are matched by name; contents by full equality
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<WeakTopic>() {
            override fun areItemsTheSame(oldItem: WeakTopic, newItem: WeakTopic): Boolean {
                // Two different topics that share a name are treated as the same item, so a change
                // between them shows as an in-place content change rather than a move or insert.
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(oldItem: WeakTopic, newItem: WeakTopic): Boolean {
                return newItem == oldItem
            }
        }
    }
}
