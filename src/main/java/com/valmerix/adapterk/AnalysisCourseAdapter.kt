/*
 * Shows course filter entries as image-and-label tiles in a RecyclerView list. Row 0 shows a fixed
 * local icon, while other rows load the course icon from a URL with Picasso. Each label is built
 * from the first words of the course title. The selectedPosition field is set from outside and
 * marks which tile's image is drawn as selected, and each tap goes to a CourseFilterClickListener
 * built with the row's position and item.
 */
package com.valmerix.adapterk

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.adapter.CourseFilterClickListener
import com.valmerix.databinding.RoundedImageItemBinding
import com.valmerix.model.CoursesListForStatsFilterData
import com.squareup.picasso.Picasso

class AnalysisCourseAdapter(
    private val onItemClicked: (CoursesListForStatsFilterData, Int) -> Unit
) : ListAdapter<CoursesListForStatsFilterData, AnalysisCourseAdapter.AnalysisViewHolder>(diffCallback) {

    /**
     * Null means no tile is selected. The value is only read at bind time, so a change shows once
     * the affected rows are rebound.
     */
    var selectedPosition: Int? = null

    override fun onBindViewHolder(holder: AnalysisViewHolder, position: Int) {
        val details = getItem(position)
        val binding = holder.binding

        if (position==0){
            // Cancelling first stops an earlier Picasso load on this recycled ImageView from later
            // overwriting the fixed icon.
            Picasso.get().cancelRequest(binding.image as ImageView)
            (binding.image as ImageView).setImageResource(R.drawable.ic_all_anaylisis)
            binding.label.text = "All"
        } else{
            Picasso.get().load(details.couIcon).fit().centerCrop().into(binding.image as ImageView)
        }

        binding.image.isSelected = selectedPosition == position

        // Only the first three words are used, so "Intro to Organic Chemistry" becomes "Intro" on
        // one line and "to Organic" on the next. A one-word title gets a trailing newline, which
        // keeps the label two lines tall.
        var subject = details.title?.split(" ")

        if (subject != null) {
            if(subject.size>=3){
                binding.label.text = subject[0] + "\n" + subject[1] + " " + subject[2]
            }else if (subject.size==2){
                binding.label.text = subject[0] + "\n" + subject[1]
            }else if (subject.size==1){
                binding.label.text = subject[0] + "\n"
            }
        }

        binding.content.setOnClickListener(
            CourseFilterClickListener(
                onItemClicked,
                position,
                1,
                details)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnalysisViewHolder {
        val binding = RoundedImageItemBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.analysis_header_item, parent, false)
        )
        return AnalysisViewHolder(binding)
    }

    override fun onViewRecycled(holder: AnalysisViewHolder) {
        holder.itemView.clearAnimation()
    }


    class AnalysisViewHolder(val binding: RoundedImageItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Items count as the same only when they are fully equal, while their contents count as the
     * same when the titles match.
     */
    class AnalysisDiffCallback : DiffUtil.ItemCallback<CoursesListForStatsFilterData>() {
        override fun areItemsTheSame(
            oldItem: CoursesListForStatsFilterData,
            newItem: CoursesListForStatsFilterData
        ): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(
            oldItem: CoursesListForStatsFilterData,
            newItem: CoursesListForStatsFilterData
        ): Boolean =
            oldItem.title == newItem.title
    }

    private companion object {
        val diffCallback = AnalysisDiffCallback()
    }
}
