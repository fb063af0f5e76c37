package com.valmerix.activity

import android.view.View
import android.view.ViewStub
import com.valmerix.ViewIds
import com.valmerix.databinding.ContentToolbarBinding
import com.valmerix.databinding.PdfDocBinding
import com.valmerix.databinding.VideoOptionsBinding

/**
 * Runs when the simple view stub inflates; it marks it inflated, hides the motion layout and binds
 * the inflated sections.
 */
class ViewStubInflateListener(
    val activity: DocViewerActivity,
    val stubSimpleView: ViewStub
) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub?, view: View) {
        val myActivity = activity
        myActivity.isSimpleViewInflated = true
        // 0 is View.VISIBLE.
        stubSimpleView.setVisibility(0)
        myActivity.viewMotionLayout.setVisibility(View.GONE)
        // The bindings are made from the inflated view, so they exist only after this callback
        // runs.
        myActivity.contentScrollable = PdfDocBinding.bind(view.findViewById(ViewIds.contentScrollable))
        myActivity.otherOption = VideoOptionsBinding.bind(view.findViewById(ViewIds.otherOption))
        myActivity.header = ContentToolbarBinding.bind(view.findViewById(ViewIds.header))
    }
}
