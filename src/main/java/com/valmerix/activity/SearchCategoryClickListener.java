/*
 * Handles a tap on a category in the search screen. Any previous selection is cleared first. Then
 * either the list becomes a horizontal strip and the tapped category's sub-categories are loaded,
 * or, for the "-1" item, the two-column grid is restored from the full category list.
 */
package com.valmerix.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.StringResources;
import com.valmerix.datamodels.Category;

/**
 * Handles a click on a category in the search screen. Loads its subcategories and updates the UI,
 * or shows the full category grid again for the "-1" item.
 */
public final class SearchCategoryClickListener implements View.OnClickListener {

  private final SearchActivity.CategoryAdapter adapter;
  private final Category category;
  private final SearchActivity.CategoryAdapter.ViewHolder holder;

  public SearchCategoryClickListener(
      final SearchActivity.CategoryAdapter adapter,
      final Category category,
      final SearchActivity.CategoryAdapter.ViewHolder holder) {
    this.adapter = adapter;
    this.category = category;
    this.holder = holder;
  }

  @Override
  public void onClick(final View v) {
    // Clear any previous selection first.
    if (adapter.activity.selectedCategories.size() != 0) {
      adapter.activity.selectedCategories.clear();
      adapter.activity.categoryAdapter.notifyDataSetChanged();
    }
    if (!category.getId().equalsIgnoreCase("-1")) {
      // The name comes from the activity's list at the holder's current binding position, not from
      // the category captured at construction.
      adapter.activity.categoryName =
          adapter.activity.categoryList.get(holder.getBindingAdapterPosition()).getTitle();
      final LinearLayoutManager layoutManager = new LinearLayoutManager(v.getContext());
      // Orientation 0 makes the strip horizontal. The same binding position is then passed to the
      // recycler view.
      layoutManager.setOrientation(0);
      adapter.activity.categoryRecyclerView.setLayoutManager(layoutManager);
      adapter.activity.categoryRecyclerView.a0(holder.getBindingAdapterPosition());

      adapter.activity.loadSubCategories(category.getId());
      // The binding position, for example 2, is stored as the sub-category adapter's selection,
      // and that adapter is then redrawn.
      adapter.activity.subCategoryAdapter.selectedPosition = holder.getBindingAdapterPosition();
      adapter.activity.subCategoryAdapter.notifyDataSetChanged();

      adapter.activity.headerText.setText(StringResources.select_a_sub_category);
    } else {
      final GridLayoutManager gridLayoutManager = new GridLayoutManager(v.getContext(), 2);
      adapter.activity.categoryRecyclerView.setLayoutManager(gridLayoutManager);
      adapter.activity.categoryList.clear();
      adapter.activity.categoryList.addAll(adapter.activity.allCategories);
      adapter.notifyDataSetChanged();
    }
  }
}
