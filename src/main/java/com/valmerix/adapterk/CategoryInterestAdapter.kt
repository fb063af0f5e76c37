/*
 * Lists the user's categories of interest as rows, each with a name and a radio button, one of
 * which can be shown as chosen. A tap on the row or on the radio button passes the item and its
 * current adapter position to onItemClicked through an InterestClickListener. The adapter never
 * changes selectedPosition itself, so the caller must set it and rebind rows for the choice to
 * show.
 */
package com.valmerix.adapterk

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.databinding.ItemViewInsightsBinding
import com.valmerix.datamodels.CourseDictionary

class CategoryInterestAdapter(
    private val onItemClicked: (CourseDictionary.UserCategoriesOfInterest, Int) -> Unit
) : ListAdapter<CourseDictionary.UserCategoriesOfInterest, CategoryInterestAdapter.CategoryViewHolder>(diffCallback) {

    var selectedPosition: Int? = null

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val details = getItem(position)
        val binding = holder.binding

        binding.tvInsight.text = details.name
        binding.root.setOnClickListener { view ->
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) {
                InterestClickListener(current, getItem(current), onItemClicked).onClick(view)
            }
        }

        (binding.container as RadioButton).setOnClickListener { view ->
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) {
                InterestClickListener(current, getItem(current), onItemClicked).onClick(view)
            }
        }

        // Unselected rows are reset so a recycled holder does not keep the bold font and check
        // state from an earlier bind.
        if (selectedPosition == position) {
            binding.tvInsight.typeface = holder.typeface
            (binding.container as RadioButton).isChecked = true
        } else {
            binding.tvInsight.typeface = holder.defaultTypeface
            (binding.container as RadioButton).isChecked = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            ItemViewInsightsBinding.bindCategoryRow(
                LayoutInflater.from(parent.context).inflate(R.layout.item_category_layout, parent, false),)
        )
    }

    class CategoryViewHolder(val binding: ItemViewInsightsBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The bold font is loaded from assets once per holder when it is created, not on each
         * bind.
         */
        val typeface: Typeface = Typeface.createFromAsset(binding.root.context.assets, "fonts/lato_bold.ttf")
        /**
         * This is captured before any bind changes the font, so it holds the layout's own typeface
         * for restoring unselected rows.
         */
        val defaultTypeface: Typeface? = binding.tvInsight.typeface
    }

    class CategoryDiffCallback : DiffUtil.ItemCallback<CourseDictionary.UserCategoriesOfInterest>() {
        override fun areItemsTheSame(
            oldItem: CourseDictionary.UserCategoriesOfInterest,
            newItem: CourseDictionary.UserCategoriesOfInterest
        ): Boolean =
            oldItem == newItem

        /**
         * Contents are compared by id only, while items are compared by full equality.
         */
        override fun areContentsTheSame(
            oldItem: CourseDictionary.UserCategoriesOfInterest,
            newItem: CourseDictionary.UserCategoriesOfInterest
        ): Boolean =
            oldItem.id == newItem.id
    }

    private companion object {
        val diffCallback = CategoryDiffCallback()
    }
}
