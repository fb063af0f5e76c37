/*
 * Binds each course's title and image into a card and reports card taps to the listener by
 * position. Only limit caps the visible count, so showing more means raising limit and then
 * notifying the adapter.
 */
package com.valmerix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.LayoutRes
import com.valmerix.ViewIds
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.Course
import com.valmerix.util.CommonUtil

/**
 * The store's top courses; only the first [limit] show until the user asks for the rest.
 */
class TopCoursesAdapter(
    private val context: Context?,
    private val courses: ArrayList<Course>,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<TopCoursesAdapter.TopCourseViewHolder>() {

    /**
     * Starts at 0, so the list is empty until a caller sets it.
     */
    var limit = 0

    /**
     * Example: limit 4 with 10 courses gives 4 rows, and limit 10 with 3 courses gives 3, so
     * positions never pass the end of the list.
     */
    override fun getItemCount(): Int = minOf(limit, courses.size)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopCourseViewHolder =
        TopCourseViewHolder(LayoutInflater.from(parent.context).inflate(LayoutRes.item_view_course_vertical, parent, false))

    override fun onBindViewHolder(holder: TopCourseViewHolder, position: Int) {
        val course = courses[position]
        holder.title.text = course.title
        CommonUtil.loadImage(context, holder.image, course.image, course.image, "c", true)
        // The position is read at tap time, so it stays correct if rows shift. It is NO_POSITION
        // (-1) if the holder is no longer bound.
        holder.cardView.setOnClickListener { listener.onItemClick(holder.bindingAdapterPosition, it) }
    }

    class TopCourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById<View>(ViewIds.tvContentTitle) as TextView
        val cardView: CardView = itemView.findViewById<View>(ViewIds.mCardView) as CardView
        val image: ImageView = itemView.findViewById<View>(ViewIds.ivCourseImage) as ImageView
    }
}
