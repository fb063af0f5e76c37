/*
 * Handles a tap on a category in the join-course screen and works only through the adapter's
 * activity. Shown sub-categories are cleared first. A real category then collapses the list into a
 * horizontal row scrolled to the tapped item, marks it selected and fetches its sub-categories.
 * The entry with id "-1" restores the full list as a two-column grid.
 */
package com.valmerix.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.StringResources;
import com.valmerix.datamodels.Category;

public final class CategoryClickListener3 implements View.OnClickListener {
    public final JoinNewCourseActivity.CategoryAdapter adapter;
    public final Category category;
    public final JoinNewCourseActivity.CategoryAdapter.ViewHolder viewHolder;

    public CategoryClickListener3(JoinNewCourseActivity.CategoryAdapter adapter, JoinNewCourseActivity.CategoryAdapter.ViewHolder holder, Category category2) {
        this.adapter = adapter;
        this.viewHolder = holder;
        this.category = category2;
    }

    public final void onClick(View view) {
        int i = this.viewHolder.i();
        // Clearing before the new fetch keeps sub-categories of the previously chosen category
        // from showing under the new one.
        if (this.adapter.activity.subCategoryList.size() != 0) {
            this.adapter.activity.subCategoryList.clear();
            this.adapter.activity.subCategoryAdapter.notifyDataSetChanged();
        }
        // The id is compared as a string, ignoring case, and "-1" is the entry that brings back
        // the full category list.
        if (!this.category.getId().equalsIgnoreCase("-1")) {
            this.adapter.activity.selectedCategoryName = this.adapter.activity.categoryList.get(i).getName();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.adapter.activity, 1, false);
            linearLayoutManager.setOrientation(0);
            this.adapter.activity.binding.rvCategories.setLayoutManager(linearLayoutManager);
            this.adapter.activity.binding.rvCategories.scrollToPosition(i);
            this.adapter.activity.binding.categoryHeader.setVisibility(8);
            this.adapter.activity.fetchSubCategories(this.category.getId());
            // The same value i serves as the index into categoryList, the scroll position and the
            // selected position, so these three stay in step.
            this.adapter.activity.categoryAdapter.selectedPosition = i;
            this.adapter.activity.categoryAdapter.notifyDataSetChanged();
            this.adapter.activity.binding.tvCategoryTitle.setText(StringResources.select_a_sub_category);
            return;
        }
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this.adapter.activity, 2);
        this.adapter.activity.binding.rvCategories.setLayoutManager(gridLayoutManager2);
        // categoryList is refilled from allCategories, which undoes the single-row state set by
        // the other branch.
        this.adapter.activity.categoryList.clear();
        this.adapter.activity.categoryList.addAll(this.adapter.activity.allCategories);
        this.adapter.notifyDataSetChanged();
    }
}
