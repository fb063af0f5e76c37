/*
 * Web view that also acts as a nested-scrolling child, so a parent can take vertical drag distance
 * before and after the page scrolls. onTouchEvent copies each event, tracks the last touch Y and
 * how far the view has moved in its window during the gesture, and shifts the copy by that offset
 * before the web view handles it. Every NestedScrollingChild method delegates to childHelper,
 * which holds the enabled flag and the parent link.
 */
package com.valmerix.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

class NestedWebView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context!!, attrs, defStyleAttr), NestedScrollingChild {

    /**
     * Last finger Y in view coordinates, corrected whenever the view itself moves.
     */
    private var lastTouchY: Int = 0
    /**
     * Total distance the view has moved in its window since ACTION_DOWN.
     */
    private var nestedOffsetY: Int = 0
    /**
     * Reused output arrays from the helper; index 1 holds the Y value.
     */
    private val scrollOffset = IntArray(2)
    private val scrollConsumed = IntArray(2)
    private val childHelper: NestedScrollingChildHelper = NestedScrollingChildHelper(this)

    init {
        isNestedScrollingEnabled = true
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // The copy is shifted below, so the caller's event keeps its original coordinates.
        val event = MotionEvent.obtain(ev)
        val action = event.actionMasked
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0
        }
        val y = event.y.toInt()
        // Shifts the copy by the accumulated movement so the page sees coordinates as if the view
        // had stayed in place.
        event.offsetLocation(0f, nestedOffsetY.toFloat())
        when (action) {
            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger moves up. Example: lastTouchY 500 and y 480 give dy 20.
                var dy = lastTouchY - y
                lastTouchY = y
                // The parent may take part of dy first; what it took is removed from dy. Because
                // the view moved by scrollOffset[1], lastTouchY is adjusted so the next delta is
                // not counted twice.
                if (dispatchNestedPreScroll(0, dy, scrollConsumed, scrollOffset)) {
                    dy -= scrollConsumed[1]
                    lastTouchY = y - scrollOffset[1]
                    event.offsetLocation(0f, (-scrollOffset[1]).toFloat())
                    nestedOffsetY += scrollOffset[1]
                }
                val returnValue = super.onTouchEvent(event)
                // Reports the remaining dy as unconsumed so the parent can scroll with it after
                // the page has had its turn.
                if (dispatchNestedScroll(0, scrollOffset[1], 0, dy, scrollOffset)) {
                    event.offsetLocation(0f, scrollOffset[1].toFloat())
                    nestedOffsetY += scrollOffset[1]
                    lastTouchY -= scrollOffset[1]
                }
                return returnValue
            }
            MotionEvent.ACTION_DOWN -> {
                val returnValue = super.onTouchEvent(event)
                lastTouchY = y
                // Starts the vertical nested scroll only after the web view has seen the down
                // event.
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
                return returnValue
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                val returnValue = super.onTouchEvent(event)
                // Ends the nested scroll on both lift and cancel, so the parent is released.
                stopNestedScroll()
                return returnValue
            }
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                return super.onTouchEvent(event)
            }
        }
        // Other actions are not passed to WebView and report unhandled.
        return false
    }

    // Nested Scroll implements
    override fun isNestedScrollingEnabled(): Boolean {
        return childHelper.isNestedScrollingEnabled
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return childHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        childHelper.stopNestedScroll()
    }

    override fun hasNestedScrollingParent(): Boolean {
        return childHelper.hasNestedScrollingParent()
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int,
        dyUnconsumed: Int, offsetInWindow: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)
    }

    override fun dispatchNestedPreScroll(
        dx: Int, dy: Int, consumed: IntArray?,
        offsetInWindow: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedFling(
        velocityX: Float, velocityY: Float,
        consumed: Boolean
    ): Boolean {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.setNestedScrollingEnabled(enabled)
    }
}
