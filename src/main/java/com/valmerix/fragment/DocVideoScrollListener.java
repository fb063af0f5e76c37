/*
 * Drives paging for DocVideoFragment's list. On each downward scroll, onScrolled records the
 * visible child count, the total item count and the first visible position in fragment fields.
 * onScrollStateChanged then uses those values to request the next page for the current filter
 * mode, once the list can't scroll further down and has come to rest.
 */
package com.valmerix.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class DocVideoScrollListener extends RecyclerView.OnScrollListener {
    public final DocVideoFragment fragment;
    public final LinearLayoutManager layoutManager;

    public DocVideoScrollListener(DocVideoFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        DocVideoFragment fragment = this.fragment;
        // Load the next page once the list is scrolled to the bottom and idle
        if (!recyclerView.canScrollVertically(1) && newState == 0 && fragment.viewedItems.size() > 1 && fragment.viewedPage + fragment.ratedPage >= fragment.viewedPageSize) {
            // filterMode is static, so it is shared across fragment instances. Mode 0 and any mode
            // other than 1 page the viewed list, the latter without showing the progress bar; mode
            // 1 pages the rated list.
            int i = DocVideoFragment.filterMode;
            if (i == 0) {
                if (fragment.hasMoreViewed) {
                    fragment.binding.loadMoreProgress.setVisibility(View.VISIBLE);
                    // The page counter is raised before the load call, and only while the matching
                    // hasMore flag is set.
                    fragment.nextViewedPage++;
                    fragment.loadViewedContent();
                }
            } else if (i != 1) {
                if (fragment.hasMoreViewed) {
                    fragment.nextViewedPage++;
                    fragment.loadViewedContent();
                }
            } else if (fragment.hasMoreRated) {
                fragment.binding.loadMoreProgress.setVisibility(View.VISIBLE);
                fragment.nextRatedPage++;
                fragment.loadRatedContent();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        DocVideoFragment fragment = this.fragment;
        // Upward and purely sideways scrolls leave the stored positions untouched.
        if (dy > 0) {
            LinearLayoutManager linearLayoutManager = this.layoutManager;
            int x = linearLayoutManager.getChildCount();
            fragment.viewedPage = x;
            fragment.viewedPageSize = linearLayoutManager.getItemCount();
            fragment.ratedPage = linearLayoutManager.findFirstVisibleItemPosition();
        }
    }
}
