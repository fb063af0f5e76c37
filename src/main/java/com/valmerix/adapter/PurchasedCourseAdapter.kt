/*
 * Shows purchased courses as vertical cards, each with an image, a ripple foreground and a title.
 * The course list is read-only here and the row count is fixed at its size. Every bind attaches a
 * DispatchingClickListener built from a constant, this adapter and the bound holder, so click
 * handling is done there rather than in the adapter.
 */
package com.valmerix.adapter

import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.android.wonderslate.appinapp.views.DispatchingClickListener
import com.valmerix.DrawableResources
import com.valmerix.LayoutRes
import com.valmerix.ViewIds
import com.valmerix.datamodels.Course
import com.valmerix.fragment.CourseItemClickListener5
import com.valmerix.util.CommonUtil

class PurchasedCourseAdapter(
    private val context: FragmentActivity,
    private val courses: List<Course>,
    val listener: CourseItemClickListener5?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Item count is taken once, when the adapter is created
    private var itemCount = courses.size

    override fun getItemCount(): Int {
        return itemCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.item_view_course_vertical, parent, false)
        return PurchasedCourseViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val purchasedCourseViewHolder = holder as PurchasedCourseViewHolder
        val purchasedCourse = courses[position]

        // Loading is skipped when the course image is null or empty.
        if (!TextUtils.isEmpty(purchasedCourse.image)) {
            CommonUtil.loadImage(context, purchasedCourseViewHolder.image, purchasedCourse.image, purchasedCourse.image, "c", true)
        }

        // A CardView's foreground can only be set from API 23 (M) onward, so older devices get no
        // ripple.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            purchasedCourseViewHolder.cardView.foreground = context.resources.getDrawable(DrawableResources.ripple_for_cv)
        }

        purchasedCourseViewHolder.title.text = purchasedCourse.title

        // The listener gets the holder itself, not a position, together with this adapter.
        purchasedCourseViewHolder.cardView.setOnClickListener(
            DispatchingClickListener(
                9,
                this,
                purchasedCourseViewHolder
            ))
    }

    /**
     * The three views are looked up once per holder and reused on each bind.
     */
    internal inner class PurchasedCourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(ViewIds.tvContentTitle)
        val cardView: CardView = itemView.findViewById(ViewIds.mCardView)
        val image: ImageView  = itemView.findViewById(ViewIds.ivCourseImage)
    }
}
