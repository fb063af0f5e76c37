/*
 * Cuts the rated list back to its first five items after a 200 ms pause, dismissing the progress
 * dialog and restoring the "more" label with a down arrow.
 */
package com.valmerix.ui.activities

import com.valmerix.DrawableResources
import com.valmerix.StringResources
import com.valmerix.customViews.ProgressDialogHelper
import kotlinx.coroutines.delay

class ShowFiveItems(private val activity: NewCompProfileActivity) {

    suspend fun show() {
        delay(200)
        ProgressDialogHelper.dismissProgressDialog()
        // take(5) gives up to five items, fewer if the list is shorter; a null rated5List passes
        // null.
        activity.rated5Adapter.submitList(activity.rated5List?.take(5))

        activity.binding.tvViewMoreRated.text = activity.getString(StringResources.view_more)
        activity.binding.tvViewMoreRated.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            DrawableResources.ic_arrow_down,
            0
        )

    }

}
