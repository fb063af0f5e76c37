/*
 * Handles a tap on a category in SearchActivity. It shows the category result area, clears old
 * results when the value from f() differs from the selected position, and logs the category name
 * to Firebase Analytics. It then opens either the category, for course search, or its sub-category
 * list.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.view.View;

import com.valmerix.datamodels.Category;

public final class SearchCategoryClickListener2 implements View.OnClickListener {
    public final SearchActivity.CategoryAdapter adapter;
    public final Category category;
    public final SearchActivity.CategoryAdapter.ViewHolder viewHolder;

    public SearchCategoryClickListener2(SearchActivity.CategoryAdapter categoryAdapter, SearchActivity.CategoryAdapter.ViewHolder holder, Category category2) {
        this.adapter = categoryAdapter;
        this.viewHolder = holder;
        this.category = category2;
    }

    public final void onClick(View view) {
        // selectedCategoryType is only set here, never cleared, so an earlier value stays when
        // showEntranceExams is false.
        if (this.adapter.showEntranceExams) {
            this.adapter.activity.selectedCategoryType = "Entrance Exams";
        }
        this.adapter.activity.categoryResultLayout.setVisibility(0);
        int i = this.viewHolder.f();
        // Results are kept when the value from f() equals categoryAdapter.selectedPosition, so the
        // list is not emptied and refreshed in that case.
        if (i != this.adapter.activity.categoryAdapter.selectedPosition) {
            this.adapter.activity.searchResults.clear();
            this.adapter.activity.searchResultsAdapter.notifyDataSetChanged();
        }
        Bundle bundle = new Bundle();
        bundle.putString("Cat_Name", this.category.getName());
        this.adapter.activity.firebaseAnalytics.logEvent("SearchScr_category_click", bundle);
        if (this.adapter.activity.isCourseSearch) {
            SearchActivity.openCategory(this.adapter.activity, this.category.getId(), this.category.getName(), this.viewHolder.f());
        } else {
            this.adapter.activity.openSubCategory(this.viewHolder.f(), this.category.getId(), this.category.getName());
        }
    }
}
