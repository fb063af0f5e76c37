/*
 * Restarts an AutoScroller's timed page advance around ViewPager events. When a drag starts, the
 * listener calls the scroller's stop() and records that a drag is in progress. When the drag ends,
 * and whenever a page is selected, it calls stop() and then posts the scroller's scrollRunnable
 * after intervalMillis, so every user action restarts the countdown.
 */
package com.valmerix.viewPagerLooping.scroller;

import androidx.viewpager.widget.ViewPager;

public final class AutoScrollPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final AutoScroller scroller;
    /**
     * Set at a drag start and cleared at the next non-drag state, so a repeated state 1 while
     * dragging does nothing more.
     */
    public boolean dragging;

    public AutoScrollPageListener(AutoScroller autoScroller) {
        scroller = autoScroller;
    }

    // Scroll state changed; state 1 means the user is dragging the pager
    @Override
    public final void onPageScrollStateChanged(int state) {
        AutoScroller scroller = this.scroller;
        // With looping disabled, state changes are ignored entirely and dragging stays as it was.
        if (scroller.loopEnabled) {
            if (state == 1 && !dragging) {
                scroller.stop();
                dragging = true;
            } else if (state != 1 && dragging) {
                if (scroller.autoScrollEnabled) {
                    scroller.stop();
                    scroller.handler.postDelayed(scroller.scrollRunnable, scroller.intervalMillis);
                }
                dragging = false;
            }
        }
    }

    // Page selected
    @Override
    public final void onPageSelected(int position) {
        AutoScroller scroller = this.scroller;
        // currentPage is updated even when auto-scroll is off, so the task always advances from
        // the page the user actually landed on.
        this.scroller.currentPage = position;
        if (scroller.autoScrollEnabled) {
            scroller.stop();
            scroller.handler.postDelayed(scroller.scrollRunnable, scroller.intervalMillis);
        }
    }
}
