/*
 * Expands the enrolled-courses list after a 200 ms pause, closing the progress dialog and setting
 * the "less" label with an up arrow; ShowFiveCourses does the reverse.
 */
package com.valmerix.ui.activities

import com.valmerix.DrawableResources
import com.valmerix.StringResources
import com.valmerix.customViews.ProgressDialogHelper
import kotlinx.coroutines.delay

class ShowAllCourses(private val activity: NewCompProfileActivity) {

    suspend fun show() {
        delay(200)
        ProgressDialogHelper.dismissProgressDialog()

        activity.binding.tvViewMoreCourses.text = activity.getString(StringResources.view_less2)
        activity.binding.tvViewMoreCourses.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            DrawableResources.ic_arrow_up_blue,
            0
        )
        // selectedPosition receives the full list size here, while ShowFiveCourses sets it to 5.
        // If enrolledCourses is null, the old value stays, yet the adapter is still refreshed.
        val itemCount =
            activity.enrolledCourses?.size
        if (itemCount != null) {
            activity.enrolledCoursesAdapter?.selectedPosition= itemCount
        }

        activity.enrolledCoursesAdapter?.notifyDataSetChanged()

    }

}
