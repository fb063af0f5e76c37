/*
 * Handles a pick in the category-filter bottom sheet of the test search screen. It logs an
 * analytics event, stores the chosen title as the fragment's category and shows it in the filter
 * label. It then reruns the current search and closes the sheet.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.callback.ItemClickListener;

public final class CategoryFilterClickListener3 implements ItemClickListener {
    public final SearchTestFragment fragment;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public CategoryFilterClickListener3(SearchTestFragment fragment,
                                 com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int position, View view) {
        fragment.firebaseAnalytics.logEvent("SearchScr_test_tab_cat_filter_click", null);
        fragment.categoryName = fragment.categoryFilters.get(position).getTitle();

        fragment.binding.tvCategoryFilter.setText(fragment.categoryName);

        // The label was set before this reset, so it still reads "All", while the category field
        // passed on is cleared to empty. The comparison ignores case, so "ALL" is cleared too.
        if(fragment.categoryName.equalsIgnoreCase("All")) {
            fragment.categoryName = "";
        }
        // Reuses the fragment's last query, so changing the filter reruns the same search.
        fragment.searchTests(fragment.searchQuery);
        dialog.dismiss();
    }
}
