/*
 * Collapses the discussion section back to its first entries. It follows the same steps as
 * ShowAllCoursesCoroutine but sets the opposite toggle state: the view-more label with a down
 * arrow.
 */
package com.valmerix.ui.activities

import com.valmerix.DrawableResources
import com.valmerix.StringResources
import com.valmerix.adapter.OtherProfileTimelineAdapter
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.Feed

class ShowTopCoursesCoroutine(private val activity: NewCompProfileActivity) {

    suspend fun execute() {
        kotlinx.coroutines.delay(200)

        ProgressDialogHelper.dismissProgressDialog()

        // take(5) keeps at most five items, so a list of eight shows five and a list of three
        // shows all three; the new ArrayList holds that slice for the adapter.
        activity.disTimelineAdapter = OtherProfileTimelineAdapter(
            activity, ArrayList(activity.discussionTimelineList!!.take(5)),
            activity.binding.recyclerView, "", activity.userId, activity.currentUserName
        )
        activity.binding.discussionToggleText.apply {
            text = activity.getString(StringResources.view_more)
            setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.ic_arrow_down, 0)
        }
        activity.binding.recyclerView.adapter = activity.disTimelineAdapter
        activity.disTimelineAdapter?.notifyDataSetChanged()
    }
}
