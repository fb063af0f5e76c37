/*
 * Listens to scrolling of a RecyclerView on the unattempted tests screen. On each downward scroll
 * it copies values from the fragment's layout manager into the fragment's counters.
 */
package com.valmerix.fragment;

import androidx.recyclerview.widget.RecyclerView;

public final class UnAttemptedScrollListener extends RecyclerView.OnScrollListener {
    public final UnAttemptedTestFragment fragment;
    
    public UnAttemptedScrollListener(UnAttemptedTestFragment unAttemptedTestFragment) {
        super();
        fragment = unAttemptedTestFragment;
    }
    
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // canScrollVertically(1) being false means the list cannot move further down, and state 0
        // is SCROLL_STATE_IDLE.
        if (!recyclerView.canScrollVertically(1) && newState == 0) {
            int lastCount = fragment.lastCount;
            int totalCount = fragment.totalCount;
            int pendingCount = fragment.pendingCount;
        }
    }
    
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls update the fields. lastCount gets the visible child count,
        // pendingCount the total item count and totalCount the first visible position.
        if (dy > 0) {
            fragment.lastCount =  fragment.layoutManager.getChildCount();
            fragment.pendingCount =  fragment.layoutManager.getItemCount();
            fragment.totalCount =  fragment.layoutManager.findFirstVisibleItemPosition();
        }
    }
}
