/*
 * Handles a tap on a child category in the join-new-course list. The category title is logged to
 * analytics. In selection mode the category is recorded as the activity's selection (level 0, row
 * position, id, title and type) and then applied. Otherwise it is opened as a child category.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.view.View;

import com.valmerix.datamodels.Category;

public final class CourseSelectClickListener implements View.OnClickListener {
  public final JoinNewCourseActivity.ChildCategoryAdapter adapter;
  public final JoinNewCourseActivity.ChildCategoryAdapter.ViewHolder holder;
  public final Category category;

  public CourseSelectClickListener(JoinNewCourseActivity.ChildCategoryAdapter adapter, JoinNewCourseActivity.ChildCategoryAdapter.ViewHolder holder, Category category) {
    this.adapter = adapter;
    this.holder = holder;
    this.category = category;
  }
  
  public void onClick(View paramView) {
    // The position is read at click time, so it matches the row's current adapter position. If the
    // item is gone, RecyclerView returns NO_POSITION (-1), and that value is passed on unchanged.
    int i = this.holder.getBindingAdapterPosition();
    Bundle bundle = new Bundle();
    bundle.putString("Cat_Name", this.category.getTitle());
    this.adapter.activity.analytics.logEvent("Child_Category_Click", bundle);
    if (this.adapter.activity.isSelectionMode) {
      this.adapter.activity.selectedLevel = 0;
      this.adapter.activity.selectedPosition = i;
      this.adapter.activity.selectedCategoryId = this.category.getId();
      this.adapter.activity.selectedCategoryName = this.category.getTitle();
      this.adapter.activity.selectedCategoryType = this.category.getType();
      // All five selection fields are written before this call, so applyCategorySelection sees the
      // new values.
      this.adapter.activity.applyCategorySelection();
      return;
    } 
    this.adapter.activity.openChildCategory(this.category.getId(), i, this.category.getTitle(), this.category.getType());
  }
}
