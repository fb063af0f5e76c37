/*
 * PDF load listener for ContentPageActivity_Depricated. Once the document has loaded, it applies
 * rating handling to the page's content data, sets the PDF view's background to the light gray
 * color and logs the document's metadata fields.
 */
package com.valmerix.activity

import android.util.Log
import androidx.core.content.ContextCompat
import com.valmerix.ColorResources
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener

/**
 * Runs when the older content page has loaded a PDF: host is the page and payload the PDF view.
 */
class PdfLoadCallback(
    val host: Any?,
    val payload: Any?,
) : OnLoadCompleteListener {

    /**
     * The PDF library calls this with the page count, which is ignored; the casts throw
     * ClassCastException unless host is ContentPageActivity_Depricated and payload is a PDFView.
     */
    override fun loadComplete(nbPages: Int) {
        (host as ContentPageActivity_Depricated).let { activity ->
            val pDFView = payload as PDFView
            activity.handleRating(activity.contentData)
            pDFView.setBackgroundColor(ContextCompat.getColor(activity.activityContext, ColorResources.gray_light))
            // Metadata is read only after loading completes, so the logged fields describe the
            // document just loaded.
            val meta = pDFView.documentMeta
            Log.e("ContentPageActivity_Depricated", "title = " + meta.title)
            Log.e("ContentPageActivity_Depricated", "author = " + meta.author)
            Log.e("ContentPageActivity_Depricated", "subject = " + meta.subject)
            Log.e("ContentPageActivity_Depricated", "keywords = " + meta.keywords)
            Log.e("ContentPageActivity_Depricated", "creator = " + meta.creator)
            Log.e("ContentPageActivity_Depricated", "producer = " + meta.producer)
            Log.e("ContentPageActivity_Depricated", "creationDate = " + meta.creationDate)
            StringBuilder("modDate = ").append(meta.modDate).append("ContentPageActivity_Depricated").toString()
        }
    }
}
