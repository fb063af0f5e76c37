/*
 * When the PDF viewer finishes loading, hides the loading layout, starts the feedback countdown
 * for the current content item, and sets the viewer background to light gray.
 */
package com.valmerix.activity

import android.view.View
import androidx.core.content.ContextCompat
import com.valmerix.R
import com.valmerix.datamodels.ContentItem3
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener

class PdfLoadListener(
    val activity: DocViewerActivity,
    val pdfView: PDFView,
) : OnLoadCompleteListener {

    override fun loadComplete(nbPages: Int) {
            activity.contentScrollable.pdfLoadingLayout.visibility = View.GONE
            // The content LiveData must hold a ContentItem3. A null value or any other type throws
            // here.
            activity.showFeedbackCountDown(activity.mContVModel.getContentDetailLiveData.value as ContentItem3)
            pdfView.setBackgroundColor(ContextCompat.getColor(activity, R.color.gray_light))
            pdfView.getDocumentMeta()
    }
}
