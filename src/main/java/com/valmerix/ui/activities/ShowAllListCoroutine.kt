/*
 * Expands the top scores section. After a 200 ms pause it dismisses the progress dialog, submits
 * the whole topResults list to topScoringAdapter, and switches the toggle to the view-less label
 * with an up arrow.
 */
package com.valmerix.ui.activities

import com.valmerix.DrawableResources
import com.valmerix.StringResources
import com.valmerix.customViews.ProgressDialogHelper

class ShowAllListCoroutine(private val activity: NewCompProfileActivity) {

    suspend fun execute() {
        kotlinx.coroutines.delay(200)

        ProgressDialogHelper.dismissProgressDialog()

        activity.topScoringAdapter.submitList(activity.topResults)
        activity.binding.topScoresToggleText.apply {
            text = activity.getString(StringResources.view_less2)
            setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.ic_arrow_up_blue, 0)
        }
    }
}
