/*
 * Drives paging and the upgrade banner of the discussion list from scroll events. onScrolled
 * stores the layout manager's counts in the fragment, and onScrollStateChanged decides from those
 * stored values, so they only refresh on downward scrolls.
 */
package com.valmerix.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TestDiscussionScrollListener extends RecyclerView.OnScrollListener {
    public final TestDiscussionFragment fragment;

    public TestDiscussionScrollListener(TestDiscussionFragment testDiscussionFragment) {
        this.fragment = testDiscussionFragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        TestDiscussionFragment testDiscussionFragment = this.fragment;
        int tempPosition = testDiscussionFragment.visibleItemCount;
        int tempCount = testDiscussionFragment.firstVisibleItem;
        if (!testDiscussionFragment.isPaid) {
            // With the first visible item at 3 and 4 rows on screen, 3 + 4 = 7 reaches 6, so the
            // banner shows and the small spinner hides.
            if (tempPosition + tempCount >= 6) {
                testDiscussionFragment.binding.lrUpgrade.setVisibility(View.VISIBLE);
                testDiscussionFragment.binding.progressbarsmallnew.setVisibility(View.GONE);
            } else if (testDiscussionFragment.binding.lrUpgrade.getVisibility() != 0) {
                testDiscussionFragment.binding.lrUpgrade.setVisibility(View.GONE);
            }
        }
        // Load the next page once the list has come to rest at its bottom.
        if (!recyclerView.canScrollVertically(1) && newState == 0 && testDiscussionFragment.discussionList.size() > 1 && testDiscussionFragment.visibleItemCount + testDiscussionFragment.firstVisibleItem >= testDiscussionFragment.totalItemCount && !testDiscussionFragment.isLoading) {
            // Reached only when the list is idle (newState 0), cannot scroll further down, holds
            // more than one discussion and no load is running; only paid users with more pages go
            // on.
            if (testDiscussionFragment.hasMore && testDiscussionFragment.isPaid) {
                // Set before the request so repeated idle events at the bottom cannot ask for the
                // same page twice; nothing in this listener clears it.
                testDiscussionFragment.isLoading = true;
                // Page 2 becomes 3, requested with the fragment's selectedIndex.
                int nextPage = testDiscussionFragment.pageNumber + 1;
                testDiscussionFragment.pageNumber = nextPage;
                testDiscussionFragment.loadDiscussions(testDiscussionFragment.selectedIndex);
                testDiscussionFragment.binding.progressbarsmallnew.setVisibility(View.VISIBLE);
            }
            boolean hasMore = testDiscussionFragment.hasMore;
            boolean isLoading = testDiscussionFragment.isLoading;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Upward scrolls and a dy of 0 leave the stored counts unchanged.
        if (dy > 0) {
            TestDiscussionFragment testDiscussionFragment = this.fragment;
            testDiscussionFragment.visibleItemCount = testDiscussionFragment.layoutManager.getChildCount();
            testDiscussionFragment.totalItemCount = testDiscussionFragment.layoutManager.getItemCount();
            testDiscussionFragment.firstVisibleItem = testDiscussionFragment.layoutManager.findFirstVisibleItemPosition();
        }
    }
}
