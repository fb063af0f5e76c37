/*
 * Handles taps on a category tile in the search screen. The same listener serves two kinds of
 * entries. A real category switches the list to a horizontal strip, clears and reloads its
 * sub-categories, highlights the tapped tile and logs the choice. The entry with id "-1" restores
 * the full two-column grid of all categories.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.StringResources;
import com.valmerix.datamodels.Category;

public final class CategoryClickListener implements View.OnClickListener {
    public final SearchActivity.CategoryAdapter adapter;
    public final Category category;
    public final SearchActivity.CategoryAdapter.ViewHolder holder;

    public CategoryClickListener(SearchActivity.CategoryAdapter categoryAdapter, Category category, SearchActivity.CategoryAdapter.ViewHolder viewHolder) {
        adapter = categoryAdapter;
        this.category = category;
        holder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // The id "-1" is compared case-insensitively. Any other id is treated as a real category
        // that opens its sub-categories.
        if (!category.getId().equalsIgnoreCase("-1")) {
            SearchActivity activity = this.adapter.activity;
            // The title is read from the activity's list at the holder's current adapter position,
            // not from the bound category, so it follows the list as it stands now.
            activity.categoryName = activity.categoryList.get(holder.getBindingAdapterPosition()).getTitle();
            LinearLayoutManager layoutManager = new LinearLayoutManager(v.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            adapter.activity.categoryRecyclerView.setLayoutManager(layoutManager);
            adapter.activity.categoryRecyclerView.a0(holder.getBindingAdapterPosition());
            // Old sub-categories are cleared and the adapter is notified before the new load
            // starts, so the previous category's items are not shown while the new ones load.
            adapter.activity.subCategoryList.clear();
            adapter.activity.subCategoryAdapter.notifyDataSetChanged();
            adapter.activity.loadSubCategories(category.getId());
            // The tapped tile becomes the selected one. The full refresh after it redraws both the
            // old and the new highlight.
            adapter.activity.categoryAdapter.selectedPosition = this.holder.f();
            adapter.activity.categoryAdapter.notifyDataSetChanged();
            SearchActivity activity1 = adapter.activity;
            activity1.headerText.setText(StringResources.select_a_sub_category);
            Bundle bundle = new Bundle();
            bundle.putString("Cat_Name", adapter.activity.categoryName);
            adapter.activity.firebaseAnalytics.logEvent("Main_Category_Click", bundle);
        } else {
            // Switches back to a two-column grid and refills the visible list from the full
            // category list.
            GridLayoutManager layoutManager1 = new GridLayoutManager(v.getContext(), 2);
            adapter.activity.categoryRecyclerView.setLayoutManager(layoutManager1);
            adapter.activity.categoryList.clear();
            adapter.activity.categoryList.addAll(adapter.activity.allCategories);
            adapter.notifyDataSetChanged();
        }
    }
}
