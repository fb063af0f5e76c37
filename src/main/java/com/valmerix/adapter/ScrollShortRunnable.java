/*
 * Runnable that flings its NestedScrollView downward at 10000 pixels per second, a third of the
 * speed used by ScrollLongRunnable.
 */
package com.valmerix.adapter;

import androidx.core.widget.NestedScrollView;

public final class ScrollShortRunnable
        implements Runnable
{
    public ScrollShortRunnable(NestedScrollView nestedscrollview)
    {
        scrollView = nestedscrollview;
    }

    @Override
    public final void run()
    {
        scrollView.fling(10000);
    }

    public final NestedScrollView scrollView;
}
