/*
 * WebView that tracks whether its horizontal content is scrolled to either edge and controls
 * parent touch interception during multi-finger gestures. Each touch event recomputes the edge
 * flags from the scroll offset, extent and range. ACTION_DOWN records the start x and whether the
 * content sat between the edges. A multi-touch flag, set when an extra pointer goes down and
 * cleared when one goes up, asks the parent not to intercept while it holds.
 */
package com.valmerix.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class CustomWebView : WebView {
    interface OnSwipeListener {

    }


    var onSwipeListener: OnSwipeListener?
        get() = null
        set(value) {}
    private var startX = 0f
    private var atLeftEdge = false
    private var atRightEdge = false
    private var multiTouch = false
    private var horizontallyScrollable = false

    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!,
        attrs,
        defStyle
    )

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val scrollBarWidth = verticalScrollbarWidth
        val scrollContentWidth = computeHorizontalScrollExtent()
        // This value is the total horizontal scroll range, not an offset.
        val scrollOffset = computeHorizontalScrollRange()
        val currentHorizontalScroll = computeHorizontalScrollOffset()
        // Right edge of the visible area.
        val lastHorizontalScroll = currentHorizontalScroll + scrollContentWidth
        atLeftEdge = currentHorizontalScroll == 0
        // For example, offset 200 plus extent 800 reaches a range of 1000, so the view counts as
        // at the right edge.
        atRightEdge = lastHorizontalScroll >= scrollOffset

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A gesture that starts at either edge, or on content with no horizontal scroll
                // (where both flags are true), counts as not horizontally scrollable.
                horizontallyScrollable = !(atLeftEdge || atRightEdge)
                startX = event.x
            }

            MotionEvent.ACTION_UP -> {
                if (!horizontallyScrollable) {
                    //Swiping right from left edge
                    if (event.x > startX && atLeftEdge && onSwipeListener != null) {
                    }
                    //Swiping left from right edge
                    if (event.x < startX && atRightEdge && onSwipeListener != null) {
                    }
                }
            }
        }

        if (event.pointerCount > 1) {
            when (event.actionMasked) {
                MotionEvent.ACTION_POINTER_DOWN -> multiTouch = true
                MotionEvent.ACTION_POINTER_UP -> {
                    multiTouch = false
                    // Lifting an extra finger hands interception back to the parent.
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }

        }
        // The request is sent again on each event while multi-touch holds, so the parent keeps out
        // for the whole gesture.
        if (multiTouch)
            parent.requestDisallowInterceptTouchEvent(true)
        // The base WebView still handles every event, so its own scrolling and zooming go on as
        // normal.
        return super.onTouchEvent(event)
    }


}
