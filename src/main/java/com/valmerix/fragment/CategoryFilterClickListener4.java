/*
 * Handles a tap on a category in the search screen's filter sheet. It logs an analytics event,
 * stores the tapped category's title on the fragment and shows it in the filter label. It then
 * reloads results for the current query and dismisses the sheet.
 */
package com.valmerix.fragment;

import android.view.View;

public final class CategoryFilterClickListener4 implements com.valmerix.callback.ItemClickListener {
    public final SearchAllFragment discussFragment;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public CategoryFilterClickListener4(SearchAllFragment discussFragment,
                                 com.google.android.material.bottomsheet.BottomSheetDialog sheet) {
        this.discussFragment = discussFragment;
        this.sheet = sheet;
    }

    @Override
    public void onItemClick(int position, View view) {
        SearchAllFragment dfrag = this.discussFragment;
        dfrag.analytics.logEvent("SearchScr_all_tab_cat_filter_click", null);
        dfrag.selectedCategory = dfrag.categories.get(position).getTitle();
        dfrag.binding.categoryFilterText.setText(dfrag.selectedCategory);
        // The label keeps the text All, but the stored filter becomes empty before the reload; the
        // match ignores case.
        if (dfrag.selectedCategory.equalsIgnoreCase("All")) {
            dfrag.selectedCategory = "";
        }
        dfrag.loadSearchResults(dfrag.query, dfrag.selectedCategory);
        this.sheet.dismiss();
    }
}
