/*
 * Resets the course list screen to its unfiltered state when the all-courses option in the filter
 * bottom sheet is tapped. The click clears the filter type and badge, checks the radio button, and
 * restores the course and category lists from the activity's full copies. It then dismisses the
 * sheet and pushes both lists into their adapters so the screen redraws.
 */
package com.valmerix.activity;

import android.view.View;
import android.widget.RadioButton;

import com.valmerix.databinding.FilterAllCoursesBottomSheetBinding;

public final class AllCoursesSelectListener implements View.OnClickListener {

    public final JoinNewCourseActivity activity;
    public final FilterAllCoursesBottomSheetBinding binding;

    public AllCoursesSelectListener(JoinNewCourseActivity activity, FilterAllCoursesBottomSheetBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        activity.filterType = 0;
        activity.binding.filterBadge.getRoot().setVisibility(View.GONE);
        ((RadioButton) binding.secondTextView).setChecked(true);
        activity.selectedFilterPosition = 0;
        // The radio button was checked just above, so this branch runs on every click.
        if (((RadioButton) binding.secondTextView).isChecked()) {
            // An empty full list leaves the current courses as they are instead of clearing them
            // to nothing.
            if (activity.allCourses.size() > 0) {
                activity.courses.clear();
                activity.courses.addAll(activity.allCourses);
            }
            // The dismiss is skipped while the activity is finishing or destroyed.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.filterBottomSheet.dismiss();
            }
            activity.binding.filterTitleText.setText("All Courses");
            // The adapter is pointed at the refreshed list before notifyDataSetChanged, so it
            // redraws from the restored courses.
            activity.courseAdapter.courses = activity.courses;
            activity.courseAdapter.notifyDataSetChanged();
            activity.binding.clearFilterView.setVisibility(View.GONE);
            activity.categories.clear();
            activity.categories.addAll(activity.allCategories);
            // The category row is refreshed and shown only when the adapter exists and more than
            // one category is present; with one or none its visibility is left unchanged.
            if (activity.categoryAdapter != null && activity.categories != null && activity.categories.size() > 1) {
                activity.categoryAdapter.categories = activity.categories;
                activity.categoryAdapter.notifyDataSetChanged();
                activity.binding.categoryRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }
}
