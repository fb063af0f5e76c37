/*
 * Shows every rated item after a 200 ms pause, dismissing the progress dialog and turning the
 * rated toggle into the "less" label with an up arrow.
 */
package com.valmerix.ui.activities

import com.valmerix.DrawableResources
import com.valmerix.StringResources
import com.valmerix.customViews.ProgressDialogHelper
import kotlinx.coroutines.delay

class ShowAllItems(private val activity: NewCompProfileActivity) {

    suspend fun show() {
        delay(200)
        ProgressDialogHelper.dismissProgressDialog()

        // The list is replaced through submitList rather than through an item count, so no
        // separate refresh call follows.
        activity.rated5Adapter.submitList(activity.rated5List)
        activity.binding.tvViewMoreRated.text = activity.getString(StringResources.view_less2)
        activity.binding.tvViewMoreRated.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            DrawableResources.ic_arrow_up_blue,
            0
        )

    }

}
