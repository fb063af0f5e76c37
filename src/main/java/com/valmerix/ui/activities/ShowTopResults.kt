/*
 * Shows only the first three top results after a 200 ms pause, dismissing the progress dialog and
 * setting the "more" label with a down arrow.
 */
package com.valmerix.ui.activities

import com.valmerix.DrawableResources
import com.valmerix.StringResources
import com.valmerix.customViews.ProgressDialogHelper
import kotlinx.coroutines.delay

class ShowTopResults(private val activity: NewCompProfileActivity) {

    suspend fun show() {
        delay(200)
        ProgressDialogHelper.dismissProgressDialog()

        // take(3) keeps at most three entries, so a list of 7 shows 3; a null topResults passes
        // null.
        activity.topScoringAdapter.submitList(activity.topResults?.take(3))

        activity.binding.tvViewMoreTopResults.text = activity.getString(StringResources.view_more)
        activity.binding.tvViewMoreTopResults.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            DrawableResources.ic_arrow_down,
            0
        )
    }

}
