/*
 * Reacts to a tap on a main category in the course-joining screen. It turns the category list into
 * a horizontal strip, reloads the sub-categories and logs the choice. The item with id "-1"
 * instead restores the full two-column grid from the activity's complete category list. All the
 * state it changes lives on the activity, which it reaches through the adapter.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.StringResources;
import com.valmerix.datamodels.Category;

/**
 * Handles interaction with a main category item. Loads its sub-categories, or shows the full
 * category grid again for the "-1" item.
 */
public final class CategoryClickListener2 implements View.OnClickListener {

  private final JoinNewCourseActivity.CategoryAdapter adapter;
  private final JoinNewCourseActivity.CategoryAdapter.ViewHolder holder;
  private final Category category;

  public CategoryClickListener2(
      final JoinNewCourseActivity.CategoryAdapter adapter,
      final JoinNewCourseActivity.CategoryAdapter.ViewHolder holder,
      final Category category) {
    this.adapter = adapter;
    this.holder = holder;
    this.category = category;
  }

  @Override
  public void onClick(final View v) {
    // The position is read at click time, so it matches the row the holder is currently bound to
    // rather than the row it had when the listener was made.
    final int currentPosition = holder.getAdapterPosition();
    if (!category.getId().equalsIgnoreCase("-1")) {
      adapter.activity.selectedCategoryName =
          adapter.activity.categories.get(currentPosition).getTitle();
      // Orientation 0 overrides the vertical value passed to the constructor and gives a
      // horizontal strip. Scrolling to the clicked position, for example 3, keeps that item in
      // view.
      final LinearLayoutManager layoutManager = new LinearLayoutManager(adapter.activity, 1, false);
      layoutManager.setOrientation(0);
      adapter.activity.binding.categoryRecycler.setLayoutManager(layoutManager);
      adapter.activity.binding.categoryRecycler.scrollToPosition(currentPosition);

      // The old sub-categories are cleared and redrawn before the new load, so the previous
      // category's items are not left on screen.
      adapter.activity.subCategoryList.clear();
      adapter.activity.subCategoryAdapter.notifyDataSetChanged();
      adapter.activity.loadSubCategories(category.getId());

      // The same position is stored as the highlighted category, and the whole list is redrawn to
      // move the highlight.
      adapter.activity.categoryAdapter.selectedPosition = currentPosition;
      adapter.activity.categoryAdapter.notifyDataSetChanged();

      adapter.activity.binding.subCategoryHint.setText(StringResources.select_a_sub_category);
      final Bundle bundle = new Bundle();
      bundle.putString("Cat_Name", adapter.activity.selectedCategoryName);
      adapter.activity.analytics.logEvent("Main_Category_Click", bundle);

    } else {
      final GridLayoutManager gridLayoutManager = new GridLayoutManager(adapter.activity, 2);
      adapter.activity.binding.categoryRecycler.setLayoutManager(gridLayoutManager);
      adapter.activity.categories.clear();
      adapter.activity.categories.addAll(adapter.activity.allCategories);
      adapter.notifyDataSetChanged();
    }
  }
}
