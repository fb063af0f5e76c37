/*
 * Handles a tap on a sub-category row while joining a course. It hides the empty, error and
 * shimmer layouts and shows the content layout. The course list is cleared when a different
 * category is chosen, and two analytics events are logged. In course mode it stores the selection
 * and refreshes the courses; otherwise it loads courses directly.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.view.View;

import com.valmerix.datamodels.Category;

public final class SubCategoryClickListener implements View.OnClickListener {
    public final JoinNewCourseActivity.SubCategoryAdapter outerHolder;
    public final JoinNewCourseActivity.SubCategoryAdapter.SubCategoryViewHolder categoryHolder;
    public final Category category;
    public SubCategoryClickListener(JoinNewCourseActivity.SubCategoryAdapter out, JoinNewCourseActivity.SubCategoryAdapter.SubCategoryViewHolder holder, Category cat)
    {
        outerHolder = out;
        categoryHolder = holder;
        category = cat;
    }

    @Override
    public void onClick(View v) {
        outerHolder.activity.binding.emptyLayout.setVisibility(View.INVISIBLE);
        outerHolder.activity.binding.errorLayout.setVisibility(View.GONE);
        outerHolder.activity.binding.shimmerLayout.setVisibility(View.INVISIBLE);
        // The key comes from the view holder, not the category object, and is compared with the
        // selected category's id.
        int subCategoryKey = categoryHolder.getCategoryId();
        // Only entrance adapters set the exam type; otherwise the earlier value stays.
        if (outerHolder.isEntrance)
            outerHolder.activity.examType = "Entrance Exams";
        outerHolder.activity.binding.contentLayout.setVisibility(View.VISIBLE);
        // Tapping the same category keeps the current list; a different one empties it first so
        // old courses don't show.
        if (subCategoryKey != outerHolder.activity.selectedCategory.id)
        {
            outerHolder.activity.courseList.clear();
            outerHolder.activity.courseAdapter.refresh();
        }
        Bundle params = new Bundle();
        params.putString("Cat_Name", category.getTitle());
        outerHolder.activity.firebaseAnalytics.logEvent("Sub_Category_Click", params);
        outerHolder.activity.firebaseAnalytics.logEvent("ExploreCourses_OtherCourses", null);
        // In course mode the selection is stored on the activity and position resets to 0 before
        // refreshCourses; otherwise loadCourses takes the values as arguments.
        if (outerHolder.activity.isCourseMode)
        {
            outerHolder.activity.selectedPosition = 0;
            outerHolder.activity.selectedCategoryId = category.getId();
            outerHolder.activity.selectedCategoryName = category.getTitle();
            outerHolder.activity.selectedCategoryImage = category.getImageUrl();
            outerHolder.activity.selectedCategoryKey = subCategoryKey;
            outerHolder.activity.refreshCourses();
        }
        else {
            outerHolder.activity.loadCourses(category.getId(), subCategoryKey, category.getTitle(), category.getImageUrl());
        }
    }
}
