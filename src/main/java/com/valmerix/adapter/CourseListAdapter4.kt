/*
 * Binds course ids to Course entries from courseMap and shows each as a grid card or a list row;
 * listMode chooses the layout for all rows at once. Row 0 shows the hand or header hint while the
 * saved click count is below two. Each row gets a click listener that receives this adapter and
 * the holder.
 */
package com.valmerix.adapter

import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.Course.ClickActionListener
import com.valmerix.Course.SecondaryClickListener
import com.valmerix.callback.ItemClickListener
import com.valmerix.databinding.CourseGridItemBinding
import com.valmerix.databinding.HeaderCourseBinding
import com.valmerix.datamodels.Course
import com.valmerix.util.CommonUtil

/**
 * The user's courses on the Learn tab, as a grid (listMode) or a list; the hand hint shows on the
 * first course until the user has tapped twice.
 */
class CourseListAdapter4(
    val activity: FragmentActivity,
    val courseMap: HashMap<String, Course>,
    val courseIds: ArrayList<String>,
    val callback: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * true gives view type 1, which inflates the grid card; false gives view type 0, which
     * inflates the list row.
     */
    var listMode = true
    var filterName: String? = "all"
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
    /**
     * Read once when the adapter is created, so the hint changes only after this field is updated
     * and the rows are rebound.
     */
    var clickCount = preferences.getInt("my_course_list_click_count", 0)

    override fun getItemViewType(position: Int): Int = if (listMode) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(activity)
        return if (viewType == 1) GridViewHolder(CourseGridItemBinding.inflate(inflater, parent as RecyclerView))
        else ListViewHolder(HeaderCourseBinding.inflate(inflater, parent as RecyclerView))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An id with no entry in courseMap leaves the row unbound, yet the item count still
        // includes it because that count comes from courseIds.
        val course = courseMap[courseIds[position]] ?: return
        // With a saved count of 1, row 0 shows the hint; at 2 the hint is hidden. Other rows never
        // show it.
        val showHint = position == 0 && clickCount < 2
        if (holder is GridViewHolder) {
            holder.binding.courseTitleText.text = course.title
            CommonUtil.loadImage(activity, holder.binding.courseImage, course.image, course.image, "c", true)
            holder.binding.handAnimationView.visibility = if (showHint) View.VISIBLE else View.GONE
            holder.binding.root.setOnClickListener(SecondaryClickListener(8, this, holder))
        } else if (holder is ListViewHolder) {
            holder.binding.titleView.text = course.title
            holder.binding.headerView.visibility = if (showHint) View.VISIBLE else View.GONE
            holder.binding.root.setOnClickListener(ClickActionListener(6, this, holder))
        }
    }

    override fun getItemCount(): Int = courseIds.size

    class ListViewHolder(val binding: HeaderCourseBinding) : RecyclerView.ViewHolder(binding.root)

    class GridViewHolder(val binding: CourseGridItemBinding) : RecyclerView.ViewHolder(binding.root)
}
