package com.valmerix.adapter;

import androidx.core.widget.NestedScrollView;

/**
 * Scrolls a question page down to its solution once the solution has been laid out.
 */
public final class ScrollToSolutionRunnable implements Runnable {
    public final NestedScrollView scrollView;

    public ScrollToSolutionRunnable(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        scrollView.fling(10000);
    }
}
