package com.valmerix.activity

import android.view.View
import com.github.barteksc.pdfviewer.listener.OnRenderListener

/**
 * Runs when the document viewer's PDF is first rendered; target is the viewer.
 */
class ViewCallbacks(@JvmField val target: Any) : OnRenderListener {

    override fun onInitiallyRendered(i: Int) {
        val it = target as DocViewerActivity
        // Hides the loading indicator once the document has been rendered.
        if (0 <= i) {
            it.contentScrollable.pdfLoadingLayout.visibility = View.GONE
        }
    }
}
