/*
 * Runnable that flings its NestedScrollView downward at 30000 pixels per second, three times the
 * speed used by ScrollShortRunnable.
 */
package com.valmerix.adapter;

import androidx.core.widget.NestedScrollView;

public final class ScrollLongRunnable
        implements Runnable
{
    public ScrollLongRunnable(NestedScrollView nestedscrollview)
    {
        scrollView = nestedscrollview;
    }

    @Override
    public final void run()
    {
        scrollView.fling(30000);
    }

    public final NestedScrollView scrollView;
}
