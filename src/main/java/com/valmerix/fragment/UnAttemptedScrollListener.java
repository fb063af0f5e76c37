package com.valmerix.fragment;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Records layout positions while scrolling down so the idle-at-bottom check can compare them.
 */
public final class UnAttemptedScrollListener extends RecyclerView.r {
    public final UnAttemptedTestFragment fragment;
    
    public UnAttemptedScrollListener(UnAttemptedTestFragment unAttemptedTestFragment) {
        fragment = unAttemptedTestFragment;
        super();
    }
    
    @Override
    public final void a(int newState, RecyclerView recyclerView) {
        // Fires once the list can't scroll further down and scrolling has stopped (state 0); the
        // counts read here are not used yet.
        if (!recyclerView.canScrollVertically(1) && newState == 0) {
            int lastCount = fragment.lastCount;
            int totalCount = fragment.totalCount;
            int pendingCount = fragment.pendingCount;
        }
    }
    
    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls (positive dy) refresh the counts.
        if (dy > 0) {
            fragment.lastCount =  fragment.layoutManager.x();
            fragment.pendingCount =  fragment.layoutManager.C();
            fragment.totalCount =  fragment.layoutManager.T0();
        }
    }
}
