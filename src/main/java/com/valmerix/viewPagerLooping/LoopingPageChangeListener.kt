/*
 * Sits between the ViewPager and a caller's listener and converts wrapped positions to indexes in
 * the adapter that adapterProvider returns at each callback. Scroll callbacks leaving the last
 * real page are reported against page 0 with a scaled offset. Selecting an edge page is reported
 * once, and the selection of the matching real page that follows is suppressed. Scroll-state
 * changes pass through unchanged.
 */
package com.valmerix.viewPagerLooping

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * A [ViewPager.OnPageChangeListener] which translates the callbacks
 * from the wrapped adapter indexes to the original adapter indexes
 * for the wrapped listener.
 */
class LoopingPageChangeListener(
    private val pageChangeListener: ViewPager.OnPageChangeListener,
    private val adapterProvider: () -> PagerAdapter?
) : ViewPager.OnPageChangeListener {
    /**
     * Holds the real index last reported for an edge page, or -1, so the next matching real
     * selection can be dropped.
     */
    private var previousPosition = -1

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        val originalAdapter = adapterProvider.invoke()
        // A null adapter counts as zero items, so position 0 maps to -1.
        val adjCount = originalAdapter?.count?: 0
        val adjPosition = when (position) {
            0 -> adjCount - 1
            adjCount + 1 -> 0
            else -> position - 1
        }
        val originalPosition: Int
        val originalPositionOffset: Float
        // With 4 items, scrolling from wrapped 4 (real 3) at offset 0.25 is reported as position 0
        // with offset (1 − 0.25) × 3 = 2.25, not as 3 with 0.25.
        val stayOnLast =
            adjPosition == (originalAdapter?.count?.minus(1) ?: 0) && positionOffset != 0f
        if (stayOnLast) {
            originalPosition = 0
            originalPositionOffset = (1 - positionOffset) * (originalAdapter?.count?.minus(1) ?: 0)
        } else {
            originalPosition = when (position){
                0 -> (originalAdapter?.count ?: 0) - 1
                (originalAdapter?.count ?: 0) + 1 -> 0
                else -> position - 1
            }
            originalPositionOffset = positionOffset
        }
        pageChangeListener
            .onPageScrolled(originalPosition, originalPositionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        val originalAdapter = adapterProvider.invoke()
        // With no adapter, no selection is reported.
        val adapterCount = originalAdapter?.count?: return
        val originalPosition: Int
        originalPosition = when (position){
            0 -> adapterCount - 1
            adapterCount + 1 -> 0
            else -> position - 1
        }
        val originalListener = pageChangeListener
        // An edge page reports the real index it mirrors and remembers it; after LoopingViewPager
        // jumps to that real page, the equal selection is swallowed.
        if (position == 0 || position == adapterCount + 1) {
            originalListener.onPageSelected(originalPosition)
            previousPosition = originalPosition
        } else {
            // Any other real selection is reported; previousPosition is cleared in both branches.
            if (originalPosition == previousPosition) {
                previousPosition = -1
            } else {
                originalListener.onPageSelected(originalPosition)
                previousPosition = -1
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        pageChangeListener.onPageScrollStateChanged(state)
    }

}
