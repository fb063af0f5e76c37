/*
 * Expands the discussion section to its full list. After a 200 ms pause it dismisses the progress
 * dialog and builds a new OtherProfileTimelineAdapter over every item in discussionTimelineList.
 * It stores that adapter on the activity, shows it in recyclerView, and switches the toggle to the
 * view-less label with an up arrow.
 */
package com.valmerix.ui.activities

import com.valmerix.DrawableResources
import com.valmerix.StringResources
import com.valmerix.adapter.OtherProfileTimelineAdapter
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.Feed

class ShowAllCoursesCoroutine(private val activity: NewCompProfileActivity) {

    suspend fun execute() {
        kotlinx.coroutines.delay(200)

        ProgressDialogHelper.dismissProgressDialog()

        // The !! throws a NullPointerException if discussionTimelineList is still null when this
        // runs.
        activity.disTimelineAdapter = OtherProfileTimelineAdapter(
            activity, activity.discussionTimelineList!!,
            activity.binding.recyclerView, "", activity.userId, activity.currentUserName
        )
        activity.binding.discussionToggleText.apply {
            text = activity.getString(StringResources.view_less2)
            setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.ic_arrow_up_blue, 0)
        }
        activity.binding.recyclerView.adapter = activity.disTimelineAdapter
        activity.disTimelineAdapter?.notifyDataSetChanged()
    }
}
