/*
 * Expands the teacher-courses list after a 200 ms pause: it closes the progress dialog, switches
 * the toggle to the "less" label with an up arrow, and shows every course.
 */
package com.valmerix.ui.activities

import com.valmerix.DrawableResources
import com.valmerix.StringResources
import com.valmerix.customViews.ProgressDialogHelper
import kotlinx.coroutines.delay

class ShowAllAdapterItems(private val activity: NewCompProfileActivity) {

    suspend fun show() {
        delay(200)
        ProgressDialogHelper.dismissProgressDialog()
        activity.binding.tvViewMoreTeacherCourses.text = activity.getString(StringResources.view_less2)
        activity.binding.tvViewMoreTeacherCourses.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            DrawableResources.ic_arrow_up_blue,
            0
        )
        // The visible count is set to the full allCoursesList size and the whole list is redrawn;
        // if the adapter is null, both calls are skipped.
        activity.teacherCoursesAdapter?.setItemCount(
            activity.allCoursesList.size)

        activity.teacherCoursesAdapter?.notifyDataSetChanged()

    }

}
