/*
 * Advances the shared AutoScroller's pager by one animated page and wraps back to page 0 after the
 * last. It acts only when auto-scroll is enabled and the adapter has at least two pages, and it
 * never posts itself again.
 */
package com.valmerix.viewPagerLooping.scroller;

public final class AutoScrollTask implements Runnable {
    public final AutoScroller scroller;

    public AutoScrollTask(AutoScroller autoScroller) {
        scroller = autoScroller;
    }

    @Override
    public final void run() {
        androidx.viewpager.widget.PagerAdapter adapter = scroller.viewPager.getAdapter();
        AutoScroller scroller = this.scroller;
        if (scroller.autoScrollEnabled && adapter != null && adapter.getCount() >= 2) {
            // With 5 pages, currentPage 4 wraps to 0 and currentPage 2 becomes 3.
            if (scroller.currentPage >= adapter.getCount() - 1) {
                scroller.currentPage = 0;
            } else {
                scroller.currentPage = scroller.currentPage + 1;
            }
            this.scroller.viewPager.setCurrentItem(scroller.currentPage, true);
        }
    }
}
