/*
 * Shows courses as cards, each with the course name, a weekly learner-count line and an image
 * loaded through Picasso with a placeholder. The card's views are found by id and passed by
 * position into a DialogSingleButtonBinding, and bind then reads them back through that class's
 * fields, casting each one to its widget type. The row count comes from `count` rather than from
 * the list size. Card clicks go to ActionClickListener3 with type 6.
 */
package com.valmerix.adapter

import android.view.LayoutInflater
import android.widget.TextView
import android.widget.ImageView
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.Course.ActionClickListener3
import com.valmerix.R
import com.valmerix.databinding.DialogSingleButtonBinding
import com.valmerix.datamodels.PackageDetails
import com.squareup.picasso.Picasso
import java.util.ArrayList

class CourseListAdapter6(
    val activity: FragmentActivity,
    val coursesDetails: ArrayList<PackageDetails.CourseItem>?

) : RecyclerView.Adapter<CourseListAdapter6.CourseViewHolder>() {
    var count = 0

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        // With a null or empty list the bind returns at once and leaves the recycled views as they
        // were.
        if (coursesDetails == null || coursesDetails.size == 0) return
        val model = coursesDetails[position]
        val binding = holder.binding
        (binding.titleText as TextView).text = model.courseName
        (binding.messageText as TextView).text = "%s students learning this week".format(model.learnerCount)
        // The image load is skipped once the activity is finishing or destroyed, but the texts
        // above are still set.
        if (activity.isFinishing || activity.isDestroyed) return
        Picasso.get()
            .load(model.imageUrl)
            .fit().centerCrop().placeholder(R.drawable.no_image_icon)
            .into(binding.yesButton as ImageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        val view =
            LayoutInflater.from(activity).inflate(R.layout.inclludedcourses_item, parent, false)
        val holder = CourseViewHolder(
            DialogSingleButtonBinding(
                view as CardView, view.findViewById(R.id.ivCourseImage),
                view.findViewById(R.id.tvCourseName), view.findViewById(R.id.tvUserLearning)
            )
        )
        (view as CardView).setOnClickListener(ActionClickListener3(6, this, holder))
        return holder
    }

    class CourseViewHolder(val binding: DialogSingleButtonBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return count
    }
}
