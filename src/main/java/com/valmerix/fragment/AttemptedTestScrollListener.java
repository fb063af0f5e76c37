/*
 * Scroll listener for the attempted-test list that shares state with its fragment. On each
 * downward scroll it copies the layout manager's current child count into the fragment's
 * unusedCount field.
 */
package com.valmerix.fragment;

import androidx.recyclerview.widget.RecyclerView;

public final class AttemptedTestScrollListener extends RecyclerView.OnScrollListener {
    public final AttemptedTestFragment fragment;

    public AttemptedTestScrollListener(AttemptedTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A positive dy means the user scrolled toward the end of the list. Upward or
        // horizontal-only scrolls leave the stored count as it was.
        if (dy > 0) {
            fragment.unusedCount = fragment.layoutManager.getChildCount();
            fragment.layoutManager.getItemCount();
            fragment.layoutManager.findFirstVisibleItemPosition();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Reached the bottom of the list
        if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
            int unusedCount1 = fragment.unusedCount;
        }
    }
}
