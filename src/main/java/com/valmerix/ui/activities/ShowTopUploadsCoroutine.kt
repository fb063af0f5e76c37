/*
 * Collapses the uploads section after a 200 ms pause. It dismisses the progress dialog, submits
 * only the first uploads, and resets the toggle to the view-more label with a down arrow.
 */
package com.valmerix.ui.activities

import com.valmerix.DrawableResources
import com.valmerix.StringResources
import com.valmerix.customViews.ProgressDialogHelper

class ShowTopUploadsCoroutine(private val activity: NewCompProfileActivity) {

    suspend fun execute() {
        kotlinx.coroutines.delay(200)

        ProgressDialogHelper.dismissProgressDialog()

        // At most three items are kept, so five uploads become three and two stay two; a null
        // uploadedContentList makes this null, and that null is what gets submitted.
        val topThreeUploads = activity.uploadedContentList?.take(3)

        activity.contentCreatedAdapter.submitList(topThreeUploads)
        activity.binding.uploadsToggleText.apply {
            text = activity.getString(StringResources.view_more)
            setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.ic_arrow_down, 0)
        }
    }
}
