/*
 * Handles a tap on a category in the course-search filter sheet. It logs an analytics event,
 * stores and displays the chosen category title, reruns the search with the current query and
 * closes the sheet. position must be a valid index into categoryFilters.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.callback.ItemClickListener;

public final class CategoryFilterSelectListener implements ItemClickListener {

    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final SearchCourseFragment searchFragment;

    @Override
    public final void onItemClick(int position, View view) {
        SearchCourseFragment searchCourseFragment = this.searchFragment;
        searchCourseFragment.analytics.logEvent("SearchScr_course_tab_cat_filter_click", null);
        searchCourseFragment.selectedCategoryName = searchCourseFragment.categoryFilters.get(position).getTitle();
        searchCourseFragment.binding.tvCategoryFilter.setText(searchCourseFragment.selectedCategoryName);
        // The label keeps showing the title, but a title of "All" (in any case) is stored as an
        // empty name before the search runs.
        if (searchCourseFragment.selectedCategoryName.equalsIgnoreCase("All")) {
            searchCourseFragment.selectedCategoryName = "";
        }
        searchCourseFragment.searchCourses(searchCourseFragment.searchQuery);
        this.dialog.dismiss();
    }

    public CategoryFilterSelectListener(SearchCourseFragment searchCourseFragment, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.searchFragment = searchCourseFragment;
        this.dialog = dialog;
    }
}
