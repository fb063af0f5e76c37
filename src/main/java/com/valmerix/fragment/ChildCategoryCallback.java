/*
 * Reacts to a tap on a child category in the explore screen by logging it with the category name.
 * Only when the fragment shows all courses does it store the chosen sub-category and load courses
 * for it.
 */
package com.valmerix.fragment;

import android.os.Bundle;

import com.valmerix.callback.CategoryCallback;
import com.valmerix.util.BundleUtils;

public final class ChildCategoryCallback implements CategoryCallback {
    public final ExploreFragment fragment;

    public ChildCategoryCallback(ExploreFragment exploreCourseFragment) {
        this.fragment = exploreCourseFragment;
    }

    @Override
    public final void onCategorySelected(int position, String catId, String catName) {
        Bundle bundle = BundleUtils.bundleOf("Cat_Name", catName);
        ExploreFragment exploreCourseFragment = this.fragment;
        exploreCourseFragment.analytics.logEvent("Child_Category_Click", bundle);
        if (exploreCourseFragment.showAllCourses) {
            exploreCourseFragment.subCatId = catId;
            exploreCourseFragment.subCatName = catName;
            exploreCourseFragment.selectedCatPosition = position;
            // Paging is reset to 0 before loading, so the load starts from the first page of the
            // new sub-category.
            exploreCourseFragment.pageNumber = 0;
            ExploreFragment.loadCoursePage(exploreCourseFragment);
        }
    }
}
