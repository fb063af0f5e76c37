package com.valmerix.activity

import android.view.View
import androidx.core.view.b1
import com.valmerix.adapter.PlansAdapter
import com.google.android.material.internal.x
import com.google.android.material.search.SearchView

/**
 * One object implements three single-method callbacks; each casts target to the type its callback
 * expects.
 */
class ViewCallbacks(@JvmField val target: Any) : com.github.barteksc.pdfviewer.listener.b, PlansAdapter.PlanSelectionListener, x.b {

    override fun a(
        view: View,
        insets: b1,
        initialPadding: x.c
    ): b1 {
        val paddedView = (target as SearchView).g_3
        // Start and end padding swap sides in right-to-left layouts
        val isRtl = x.e(paddedView)
        val leftPadding = if (isRtl) initialPadding.c else initialPadding.a
        val rightPadding = if (isRtl) initialPadding.a else initialPadding.c

        // System insets are added to the view's initial padding, so repeated inset dispatches do
        // not accumulate padding.
        paddedView.setPadding(
            insets.d() + leftPadding,
            initialPadding.b,
            insets.e() + rightPadding,
            initialPadding.d
        )

        return insets
    }

    override fun b(i: Int) {
        val it = target as DocViewerActivity
        // Only a value of 0 hides the loading indicator; other values leave it visible.
        if (0 == i) {
            it.binding.pdfLoadingLayout.progressView.visibility = View.GONE
        }
    }
}
