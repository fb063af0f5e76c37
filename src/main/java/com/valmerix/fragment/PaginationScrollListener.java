/*
 * Reveals test-result questions three at a time as the user scrolls to the bottom. onScrolled
 * caches the layout manager's visible, total and first-visible counts on the owning fragment
 * during downward scrolls. onScrollStateChanged uses those cached counts, once scrolling stops at
 * the bottom, to raise the adapter's item count.
 */
package com.valmerix.fragment;

import androidx.recyclerview.widget.RecyclerView;

public final class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final TestResultFragment owner;

    public PaginationScrollListener(TestResultFragment testResultFragment) {
        this.owner = testResultFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 0 is RecyclerView.SCROLL_STATE_IDLE; growth happens only when scrolling has
        // stopped and the list cannot move further down.
        if (recyclerView.canScrollVertically(1) || newState != 0) {
            return;
        }
        TestResultFragment testResultFragment = this.owner;
        if (testResultFragment.visibleItemCount + testResultFragment.firstVisibleItem < testResultFragment.totalItemCount
                || testResultFragment.totalItemCount == testResultFragment.questions.size()) {
            return;
        }
        // The count is capped at the question total. For example, 9 shown of 10 gives 12, so the
        // adapter is set to 10.
        testResultFragment.loadedCount += 3;
        if (testResultFragment.loadedCount > testResultFragment.questions.size()) {
            testResultFragment.adapter.itemCount = testResultFragment.questions.size();
        } else {
            testResultFragment.adapter.itemCount = testResultFragment.loadedCount;
        }
        testResultFragment.adapter.notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            TestResultFragment testResultFragment = this.owner;
            testResultFragment.visibleItemCount = testResultFragment.layoutManager.getChildCount();
            TestResultFragment testResultFragment2 = this.owner;
            testResultFragment2.totalItemCount = testResultFragment2.layoutManager.getItemCount();
            TestResultFragment testResultFragment3 = this.owner;
            testResultFragment3.firstVisibleItem = testResultFragment3.layoutManager.findFirstVisibleItemPosition();
        }
    }
}
