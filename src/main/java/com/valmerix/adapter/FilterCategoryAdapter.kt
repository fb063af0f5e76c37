/*
 * Shows categories as a single-choice list of radio buttons. selectedPosition is the only
 * selection state. Binding checks the row whose position matches it. When the user checks a
 * different row, it updates that state, notifies the listener and rebinds the old row so that its
 * button is cleared.
 */
package com.valmerix.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.LayoutRes
import com.valmerix.ViewIds
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.Category

class FilterCategoryAdapter(
    private val categories: java.util.ArrayList<Category>,
    var selectedPosition: Int,
    val listener: ItemClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(LayoutRes.filter_by_category_row, parent, false)
        return CategoryViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewItem = holder as CategoryViewHolder
        val category: String = categories[position].title
        viewItem.radioButton.text = category
        // The old listener is removed first so that setting isChecked on a recycled holder does
        // not fire a stale callback and change the selection.
        viewItem.radioButton.setOnCheckedChangeListener(null)
        viewItem.radioButton.isChecked = position == selectedPosition
        viewItem.radioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && selectedPosition != position) {
                val previous = selectedPosition
                selectedPosition = position
                listener?.onItemClick(position, viewItem.radioButton)
                notifyItemChanged(previous)
            }
        }
    }

    /**
     * Every position gets its own view type, so holders are never reused across different
     * positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val radioButton: RadioButton

        init {
            radioButton = itemView.findViewById(ViewIds.rbCategory)
        }
    }
}
