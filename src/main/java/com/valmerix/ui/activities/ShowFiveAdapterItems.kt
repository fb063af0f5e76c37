/*
 * Collapses the teacher-courses list back to five entries after a 200 ms pause, closing the
 * progress dialog and restoring the "more" label with a down arrow; it reverses
 * ShowAllAdapterItems.
 */
package com.valmerix.ui.activities

import com.valmerix.DrawableResources
import com.valmerix.StringResources
import com.valmerix.customViews.ProgressDialogHelper
import kotlinx.coroutines.delay

class ShowFiveAdapterItems(private val activity: NewCompProfileActivity) {

    suspend fun show() {
        delay(200)
        ProgressDialogHelper.dismissProgressDialog()

        activity.binding.tvViewMoreTeacherCourses.text = activity.getString(StringResources.view_more)
        activity.binding.tvViewMoreTeacherCourses.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            DrawableResources.ic_arrow_down,
            0
        )
        // The count is fixed at 5 whatever the size of allCoursesList.
        activity.teacherCoursesAdapter?.setItemCount(5)

        activity.teacherCoursesAdapter?.notifyDataSetChanged()

    }

}
