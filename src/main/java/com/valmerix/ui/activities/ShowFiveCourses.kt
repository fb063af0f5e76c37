/*
 * Collapses the enrolled-courses list after a 200 ms pause by setting the adapter's
 * selectedPosition to 5 and redrawing it, with the "more" label and a down arrow.
 */
package com.valmerix.ui.activities

import com.valmerix.DrawableResources
import com.valmerix.StringResources
import com.valmerix.customViews.ProgressDialogHelper
import kotlinx.coroutines.delay

class ShowFiveCourses(private val activity: NewCompProfileActivity) {

    suspend fun show() {
        // The views are changed after the delay resumes, so the calling coroutine must run on the
        // main thread.
        delay(200)
        ProgressDialogHelper.dismissProgressDialog()

        activity.binding.tvViewMoreCourses.text = activity.getString(StringResources.view_more)
        activity.binding.tvViewMoreCourses.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            DrawableResources.ic_arrow_down,
            0
        )
        (activity.enrolledCoursesAdapter)?.selectedPosition =5

       (activity.enrolledCoursesAdapter)?.notifyDataSetChanged()


    }

}
