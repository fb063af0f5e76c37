/*
 * When a category radio button becomes checked, the adapter records the holder's current position
 * as the selection, redraws all rows and notifies its listener, if one is set. Unchecking does
 * nothing.
 */
package com.valmerix.adapter

import android.widget.CompoundButton

class RadioCheckedListener2(
    private val adapter: FilterCategoryAdapter,
    private val viewHolder: FilterCategoryAdapter.CategoryViewHolder,
    private val position: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton?, checked: Boolean) {
        if (checked) {
            adapter.selectedPosition = viewHolder.getAdapterPosition()
            adapter.notifyDataSetChanged()
            val listener = adapter.listener
            val radioButton = viewHolder.radioButton
            // The callback gets the position captured at bind time, which can differ from the live
            // position used for the selection.
            listener?.onItemClick(position, radioButton)
        }
    }
}
