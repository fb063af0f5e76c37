/*
 * Responds to the rating dialog by sharing the content once the share source has been recorded.
 */
package com.valmerix.activity

import android.text.TextUtils
import com.valmerix.commondialog.TwoButtonDialog
import com.valmerix.util.CommonUtil

/**
 * Only the labelled button (onNegative) acts; it shares the content.
 */
class DocViewerRatingListener(private val viewer: DocViewerActivity): TwoButtonDialog.TwoButtonCallback {
    override fun onPositive() {}
    override fun onNegative() {
        CommonUtil.setShareSource(viewer,"Content Screen Rating share")
        // Both null and empty deep links fall back to generating a link with 13; a non-empty
        // cached link is shared directly.
        if(viewer.mContVModel.deepLinkCal!=null && !TextUtils.isEmpty(viewer.mContVModel.deepLinkCal))
            viewer.createShareIntent(0, viewer.mContVModel.deepLinkCal!!)
        else
            viewer.generateShareLink(0, 13)
    }
}
