/*
 * SubCategoryCallback handles a pick in the grouped sub-category list. It always names the main
 * category "Entrance Exams" and shows the separator. It clears the fragment's categories when the
 * pick differs from mainCategoryAdapter's selected position, and logs the pick. When
 * showAllCourses is set, it stores the pick and requests its first course page.
 */
package com.valmerix.fragment;

import android.os.Bundle;
import android.view.View;

import com.valmerix.callback.CategoryCallback;
import com.valmerix.util.BundleUtils;

public final class SubCategoryCallback
implements CategoryCallback {
    public final SubCategoriesResolver resolver;

    public SubCategoryCallback(SubCategoriesResolver subCategoriesResolver) {
        this.resolver = subCategoriesResolver;
    }

    @Override
    public final void onCategorySelected(int position, String catId, String catName) {
        this.resolver.fragment.mainCatName = "Entrance Exams";
        this.resolver.fragment.binding.separatorView.setVisibility(View.VISIBLE);
        if (position != this.resolver.fragment.mainCategoryAdapter.selectedPosition) {
            this.resolver.fragment.categories.clear();
            this.resolver.fragment.subCategoryAdapter.notifyDataSetChanged();
        }
        Bundle bundle = BundleUtils.bundleOf("Cat_Name", catName);
        this.resolver.fragment.analytics.logEvent("LearnScr_headerCourseScr_exploreAll", bundle);
        if (this.resolver.fragment.showAllCourses) {
            this.resolver.fragment.subCatId = catId;
            this.resolver.fragment.subCatName = catName;
            this.resolver.fragment.selectedCatPosition = position;
            // Resetting to page 0 restarts paging, so loadCoursePage asks for the new
            // sub-category's first page rather than continuing from the old one.
            this.resolver.fragment.pageNumber = 0;

            ExploreFragment.loadCoursePage(this.resolver.fragment);
        }
    }
}
