/*
 * Handles a tap in the category filter bottom sheet of the search content screen. It stores the
 * chosen category title on the parent fragment, shows it in the filter label, reruns the content
 * search with the current query, and closes the sheet.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.callback.ItemClickListener;

public final class CategoryFilterClickListener implements ItemClickListener {
    public final SearchContentFragment parent;
    public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;

    public CategoryFilterClickListener(SearchContentFragment parent, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet) {
        this.parent = parent;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public void onItemClick(int position, View view) {
        parent.analytics.logEvent("SearchScr_content_tab_cat_filter_click", null);
        parent.catName = parent.categoryFilterList.get(position).getTitle();
        parent.binding.tvCategoryFilter.setText(parent.catName);
        // The label still reads All, but catName becomes empty, so the search runs with no
        // category filter. The match ignores case, so "all" or "ALL" behave the same.
        if (parent.catName.equalsIgnoreCase("All"))
            parent.catName = "";
        parent.searchContent2(parent.query);
        bottomSheet.dismiss();
    }
}
