/*
 * Applies the "infinity courses" choice from the course filter bottom sheet. It hides the category
 * layout and tabs, shows the infinity header and sets the course-type filter to 1. It then resets
 * paging to page 0, reloads the courses, closes the filter dialog and retitles the filter.
 */
package com.valmerix.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.valmerix.StringResources;
import com.valmerix.databinding.FilterAllCoursesBottomSheetBinding;

public final class InfinityCourseClickListener implements View.OnClickListener {
    public final JoinNewCourseActivity activity;
    public final FilterAllCoursesBottomSheetBinding binding;

    public InfinityCourseClickListener(JoinNewCourseActivity joinNewCourseActivity, FilterAllCoursesBottomSheetBinding filterAllCoursesBottomSheetBinding) {
        activity = joinNewCourseActivity;
        binding = filterAllCoursesBottomSheetBinding;
    }

    @Override
    public void onClick(View view) {
        // The previous category selection is cleared, so it does not stay set once the infinity
        // filter is chosen.
        activity.selectedCategory = 0;
        activity.binding.categoryLayout.getRoot().setVisibility(View.GONE);
        activity.binding.categoryTabs.setVisibility(View.GONE);
        activity.binding.subCategoryTabs.setVisibility(View.GONE);
        ((LinearLayout) activity.binding.infinityHeader.container).setVisibility(View.VISIBLE);
        ((RadioButton) binding.rootView).setChecked(true);
        activity.courseTypeFilter = 1;
        // isChecked is true right after setChecked(true), so this block runs on every click.
        if (((RadioButton) binding.rootView).isChecked()) {
            // Paging restarts at page 0 before the reload.
            activity.currentPage = 0;
            JoinNewCourseActivity.refreshCourses(activity);
            if (activity.courseAdapter != null) {
                activity.courseAdapter.notifyDataSetChanged();
            }
            // The dismiss is skipped once the activity is finishing or destroyed.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.filterDialog.dismiss();
            }
            activity.binding.filterTitle.setText(activity.getString(StringResources.infinity_courses));
        }
    }
}
