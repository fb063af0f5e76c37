/*
 * One click listener shared by three adapters, with `type` choosing the branch. Type 0 serves
 * ExamSearchAdapter, type 1 serves CategoryAdapter, and any other value serves CategoryAdapter2
 * with toggle selection. `owner` and `data` are cast to the types each branch expects, so passing
 * the wrong pairing throws ClassCastException.
 */
package com.valmerix.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.datamodels.Category

class MultiTypeClickListener(val owner: RecyclerView.Adapter<*>, val data: Any, val position: Int, val type: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when(type) {
            0-> {
                (owner as ExamSearchAdapter).itemClickListener.onItemClick(position, ((data as ExamSearchAdapter.ExamSearchViewHolder).binding.tvVPALabel as ConstraintLayout))
            }
            1-> {
                (owner as CategoryAdapter)
                owner.listener.onCategorySelected(position, (data as Category).id, data.title)
            }
            else -> {
                (owner as CategoryAdapter2)
                data as CategoryAdapter2.CategoryViewHolder
                data.bindingAdapterPosition.let {
                    // Acts only while the holder's live position is within the list.
                    if(it>-1 && it<owner.categories.size) {
                        // Tapping the selected row clears the selection: if selectedIndex is 2 and
                        // row 2 is tapped, the index becomes -1 and the listener gets -1. Tapping
                        // row 4 instead sets it to 4 and reports 4.
                        if(position == owner.selectedIndex) {
                            owner.selectedIndex = -1
                            owner.notifyDataSetChanged()
                            data.categoryText.isSelected = false
                            owner.listener.onItemClick(-1,view)
                            return
                        }
                        owner.selectedIndex = it
                        owner.notifyDataSetChanged()
                        owner.listener.onItemClick(it,view)
                    }
                }
            }
        }
    }
}
