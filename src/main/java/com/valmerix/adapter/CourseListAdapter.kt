/*
 * Shows courses as vertical cards, each with a title and an image. The row count is held apart
 * from the list. It starts at the list size and setItemCount can replace it, which lets a caller
 * show fewer rows than there are courses. Each bind sets whether the card is clickable from the
 * enabled flag and attaches a SwitchableClickListener built from this adapter and the row
 * position.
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
import com.valmerix.Course.ui.SwitchableClickListener
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.Course
import com.valmerix.util.CommonUtil

class CourseListAdapter(
    private val context: Context,
    val listener: ItemClickListener?,
    private val courses: ArrayList<Course>?,
    private val enabled: Boolean ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is read once from the list at construction, so later changes to courses are not
     * reflected until setItemCount is called. A null list fails here with a NullPointerException.
     */
    private var itemCount = courses!!.size

    fun setItemCount(count: Int) {
        itemCount = count
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.item_view_course_vertical, parent, false)
        return CourseListViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val courseViewHolder = holder as CourseListViewHolder
        // With an empty list the bind stops early, so the inflated row keeps its layout defaults.
        if (courses != null && courses.size == 0)
            return
        val course = courses!![position]
        // Both states are set on every bind because recycled holders carry the previous row's
        // state.
        if (enabled) {
            courseViewHolder.cardView.isClickable = true
            courseViewHolder.cardView.isEnabled = true
        } else {
            courseViewHolder.cardView.isClickable = false
            courseViewHolder.cardView.isEnabled = false
        }
        CommonUtil.loadImage(context, courseViewHolder.image, course.image, course.image, "c", true)
        // A new listener is made on every bind, so it always carries the position of the row now
        // shown.
        courseViewHolder.cardView.setOnClickListener(SwitchableClickListener(this, position, 1))
        courseViewHolder.title.text = course.title
    }

    internal inner class CourseListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(ViewIds.tvContentTitle)
        val cardView: CardView = itemView.findViewById(ViewIds.mCardView)
        val image: ImageView  = itemView.findViewById(ViewIds.ivCourseImage)
    }
}
