package com.valmerix.viewPagerLooping.scroller

import android.view.View

/**
 * Stops the pending automatic scroll once the pager leaves the window.
 */
class AutoScrollAttachStateListener(private val autoScroller: AutoScroller) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        autoScroller.stop()
    }
}
