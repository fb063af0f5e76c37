package com.valmerix.fragment;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows three more already-loaded test results each time the list stops scrolling at its bottom.
 */
public final class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final TestResultFragment owner;

    public PaginationScrollListener(TestResultFragment testResultFragment) {
        this.owner = testResultFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void a(int newState, RecyclerView recyclerView) {
        // Runs only when scrolling has stopped (state 0) and the list cannot scroll any further
        // down.
        if (recyclerView.canScrollVertically(1) || newState != 0) {
            return;
        }
        TestResultFragment testResultFragment = this.owner;
        // Stops when the last visible position has not reached the end, or when every item is
        // already displayed.
        if (testResultFragment.visibleItemCount + testResultFragment.firstVisibleItem < testResultFragment.totalItemCount
                || testResultFragment.totalItemCount == testResultFragment.items.size()) {
            return;
        }
        testResultFragment.loadedCount += 3;
        // The displayed count is capped at the list size; for example 10 items with loadedCount at
        // 12 shows 10.
        if (testResultFragment.loadedCount > testResultFragment.items.size()) {
            testResultFragment.adapter.displayCount = testResultFragment.items.size();
        } else {
            testResultFragment.adapter.displayCount = testResultFragment.loadedCount;
        }
        testResultFragment.adapter.g();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        // Positions are recorded only on downward scrolls, so the values checked above come from
        // the last downward move.
        if (dy > 0) {
            TestResultFragment testResultFragment = this.owner;
            testResultFragment.visibleItemCount = testResultFragment.layoutManager.x();
            TestResultFragment testResultFragment2 = this.owner;
            testResultFragment2.totalItemCount = testResultFragment2.layoutManager.C();
            TestResultFragment testResultFragment3 = this.owner;
            testResultFragment3.firstVisibleItem = testResultFragment3.layoutManager.T0();
        }
    }
}
