package androidx.appcompat.widget;

import android.view.View;

public final class l1 implements Runnable {
    public final View a;
    public final ScrollingTabContainerView b;

    public l1(ScrollingTabContainerView scrollingTabContainerView, View view) {
        this.b = scrollingTabContainerView;
        this.a = view;
    }

    @Override
    public final void run() {
        // centre the tab view inside the container
        int left = this.a.getLeft() - (this.b.getWidth() - this.a.getWidth()) / 2;
        this.b.smoothScrollTo(left, 0);
        // Clears the pending reference so a finished scroll is not run again.
        this.b.mTabSelector = null;
    }
}
