/*
 * Runs one of three deferred UI steps on the document viewer, chosen by caseId: re-enabling header
 * clicks, hiding the hint view, or loading the current content as an online PDF.
 */
package com.valmerix.activity

import com.valmerix.datamodels.ContentItem3

internal class DocViewerRunnable2(private val activity: DocViewerActivity, private val caseId: Int) :
    Runnable {

    override fun run() {
        when (caseId) {
            0 -> {
                // Header clicks are re-enabled only when the toolbar action exists; otherwise both
                // views keep their current clickable state.
                if (activity.header.toolbarAction != null) {
                    activity.header.toolbarAction.isClickable = true
                    activity.contentScrollable.contentHeader.isClickable = true
                }
            }
            1 -> {
                activity.contentScrollable.hintView.visibility = android.view.View.GONE
            }
            else -> {
                // The !! below throws if no content detail has been posted to the live data yet.
                val value = activity.mContVModel.getContentDetailLiveData.value
                activity.loadOnlinePdf(value!! as ContentItem3)
            }
        }
    }
}
