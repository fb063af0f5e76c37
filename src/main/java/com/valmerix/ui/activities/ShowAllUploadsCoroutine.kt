/*
 * Expands the uploads section. After a 200 ms pause it closes the progress dialog, hands the
 * complete uploadedContentList to contentCreatedAdapter, and sets the toggle to the view-less
 * label with an up arrow.
 */
package com.valmerix.ui.activities

import com.valmerix.DrawableResources
import com.valmerix.StringResources
import com.valmerix.customViews.ProgressDialogHelper

class ShowAllUploadsCoroutine(private val activity: NewCompProfileActivity) {

    suspend fun execute() {
        kotlinx.coroutines.delay(200)

        ProgressDialogHelper.dismissProgressDialog()

        activity.contentCreatedAdapter.submitList(activity.uploadedContentList)
        activity.binding.uploadsToggleText.apply {
            text = activity.getString(StringResources.view_less2)
            setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.ic_arrow_up_blue, 0)
        }
    }
}
