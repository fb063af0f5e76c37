/*
 * Reacts to a tap on a main category in the explore screen. It shows the progress bar and, when
 * the tapped category differs from the adapter's selected one, empties the sub-category list. It
 * then logs the tap and either reloads courses or opens the category.
 */
package com.valmerix.fragment;

import android.os.Bundle;
import android.view.View;

import com.valmerix.callback.CategoryCallback;
import com.valmerix.util.BundleUtils;

public final class ExploreCategoryCallback implements CategoryCallback {
    public final ExploreFragment fragment;

    public ExploreCategoryCallback(ExploreFragment exploreCourseFragment) {
        this.fragment = exploreCourseFragment;
    }

    @Override
    public final void onCategorySelected(int position, String catId, String catName) {
        ExploreFragment exploreCourseFragment = this.fragment;
        exploreCourseFragment.binding.progressBar.setVisibility(View.VISIBLE);
        // The position is compared with the adapter's selectedPosition, so tapping the already
        // selected category keeps its sub-categories on screen.
        if (position != exploreCourseFragment.mainCategoryAdapter.selectedPosition) {
            exploreCourseFragment.categories.clear();
            exploreCourseFragment.subCategoryAdapter.notifyDataSetChanged();
        }
        Bundle bundle = BundleUtils.bundleOf("Cat_Name", catName);
        exploreCourseFragment.analytics.logEvent("LearnScr_headerCourseScr_exploreAll", bundle);
        // Course paging restarts from page 0 for the clicked category only when all courses are
        // shown; otherwise the category opens for joining. The loading view is made visible in every case.
        if (exploreCourseFragment.showAllCourses) {
            exploreCourseFragment.subCatId = catId;
            exploreCourseFragment.subCatName = catName;
            exploreCourseFragment.selectedCatPosition = position;
            exploreCourseFragment.pageNumber = 0;
            ExploreFragment.loadCoursePage(exploreCourseFragment);
        } else {
            ExploreFragment.openCategoryCourses(exploreCourseFragment, catId, catName);
        }
    }
}
