/*
 * Runnable that reports the stored position to the pager adapter's listener through
 * onIndexSelected, so the selection can be run at a later moment.
 */
package com.valmerix.adapter;

public final class SelectPositionRunnable
        implements Runnable
{
    public SelectPositionRunnable(QuizPagerAdapter pagerAdapter, int i)
    {
        adapter = pagerAdapter;
        position = i;
    }

    @Override
    public final void run()
    {
        // The listener is read when run executes, not when this object is created.
        adapter.listener.onIndexSelected(position);
    }

    public final QuizPagerAdapter adapter;
    public final int position;
}
