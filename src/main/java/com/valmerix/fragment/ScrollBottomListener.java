/*
 * Triggers the next course page for ExploreFragment when its scroll view reaches the bottom.
 */
package com.valmerix.fragment;

import android.view.View;

import androidx.core.widget.NestedScrollView;

public final class ScrollBottomListener implements NestedScrollView.OnScrollChangeListener {
    public final ExploreFragment owner;

    public ScrollBottomListener(ExploreFragment exploreFragment) {
        this.owner = exploreFragment;
    }

    // Loads the next page once the list has been scrolled down to its bottom.
    @Override
    public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Bottom means scrolling down and scrollY at least the last child's height minus the
        // view's height. For a 3000 px child in a 1000 px view, that is scrollY ≥ 2000.
        if (view.getChildAt(view.getChildCount() - 1) != null && scrollY > oldScrollY
                && scrollY >= view.getChildAt(view.getChildCount() - 1).getMeasuredHeight() - view.getMeasuredHeight()) {
            ExploreFragment exploreFragment = this.owner;
            if (!exploreFragment.categoryLoaded && exploreFragment.subCategoryLoaded && exploreFragment.childCategoryItems.size() > 0) {
                // categoryLoaded is set before loading so further scroll events cannot start
                // another load. pageNumber is incremented before loadCoursePage runs.
                exploreFragment.categoryLoaded = true;
                exploreFragment.binding.progressBar.setVisibility(View.VISIBLE);
                exploreFragment.pageNumber++;
                ExploreFragment.loadCoursePage(exploreFragment);
            }
        }
    }
}
