/*
 * Task that smooth-scrolls a scrolling tab container so the given tab is centred horizontally,
 * then clears the container's mTabSelector field.
 */
package androidx.appcompat.widget;

import android.view.View;

public final class TabCenteringRunnable implements Runnable {
    public final View tabView;
    public final ScrollingTabContainerView container;

    public TabCenteringRunnable(ScrollingTabContainerView scrollingTabContainerView, View view) {
        this.container = scrollingTabContainerView;
        this.tabView = view;
    }

    @Override
    public final void run() {
        // centre the tab view inside the container
        int left = this.tabView.getLeft() - (this.container.getWidth() - this.tabView.getWidth()) / 2;
        this.container.smoothScrollTo(left, 0);
        this.container.mTabSelector = null;
    }
}
