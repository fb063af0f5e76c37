/*
 * Handles a tap on a category row in JoinNewCourseActivity. It hides the header, explore,
 * sub-header and info sections and logs two analytics events. It then either stores the tapped
 * category as the activity's current selection and reloads it, or passes the category straight to
 * openCategory. The activity's isSelectionMode flag picks the path, and both paths read
 * activity.categoryList at the tapped position.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valmerix.callback.ItemClickListener;

public final class CategoryClickCallback implements ItemClickListener {
    public final JoinNewCourseActivity activity;

    public CategoryClickCallback(JoinNewCourseActivity joinNewCourseActivity) {
        this.activity = joinNewCourseActivity;
    }

    @Override
    public final void onItemClick(int position, View view) {
        activity.binding.headerView.setVisibility(View.INVISIBLE);
        activity.binding.exploreLayout.setVisibility(View.GONE);
        activity.binding.subHeaderView.setVisibility(View.INVISIBLE);
        ((ConstraintLayout) activity.binding.infoLayout.rootLayout).setVisibility(View.GONE);
        Bundle params = new Bundle();
        // position must be a valid index into categoryList. The same entry is read again in both
        // branches, so the list must not change during this call.
        params.putString("Cat_Name", activity.categoryList.get(position).getCategoryName());
        activity.firebaseAnalytics.logEvent("Sub_Category_Click", params);
        activity.firebaseAnalytics.logEvent("ExploreCourses_OtherCourses", null);
        if (activity.isSelectionMode) {
            // Paging restarts at index 0 for the new category. The id, name, type and position are
            // stored on the activity before loadSelectedCategory is called.
            activity.pageIndex = 0;
            activity.selectedCategoryId = activity.categoryList.get(position).getCategoryId();
            activity.selectedCategoryName = activity.categoryList.get(position).getCategoryName();
            activity.selectedCategoryType = activity.categoryList.get(position).getCategoryType();
            activity.selectedCategoryPosition = position;
            activity.loadSelectedCategory();
        } else {
            // Outside selection mode nothing is stored on the activity; openCategory receives the
            // id, position, name and type directly.
            activity.openCategory(activity.categoryList.get(position).getCategoryId(), position, activity.categoryList.get(position).getCategoryName(), activity.categoryList.get(position).getCategoryType());
        }
    }
}
