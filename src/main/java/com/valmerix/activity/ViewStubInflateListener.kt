/*
 * Finishes setup when the simple document layout is inflated from its ViewStub. It marks the
 * simple view as inflated, shows that view and hides the motion layout. It then binds the header,
 * scrollable content and other option sections to the inflated view.
 */
package com.valmerix.activity

import android.view.View
import android.view.ViewStub
import com.valmerix.ViewIds
import com.valmerix.databinding.DocHeaderBinding
import com.valmerix.databinding.ContentScrollableBinding
import com.valmerix.databinding.OtherOptionBinding

class ViewStubInflateListener(
    val activity: DocViewerActivity,
    val stubSimpleView: ViewStub
) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub?, view: View) {
        val myActivity = activity
        myActivity.isSimpleViewInflated = true
        stubSimpleView.setVisibility(View.VISIBLE)
        myActivity.viewMotionLayout.setVisibility(View.GONE)
        // Each binding looks up its section by id in the inflated view. The ids must therefore
        // exist in the stub's layout.
        myActivity.contentScrollable = ContentScrollableBinding.bind(view.findViewById(ViewIds.contentScrollable))
        myActivity.otherOption = OtherOptionBinding.bind(view.findViewById(ViewIds.otherOption))
        myActivity.header = DocHeaderBinding.bind(view.findViewById(ViewIds.header))
    }
}
