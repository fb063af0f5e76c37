/*
 * Applies the infinity-courses choice from the course filter bottom sheet: it marks the option
 * selected, rebuilds the fragment's shown courses from its full backup list, closes the sheet and
 * updates the filter label.
 */
package com.valmerix.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.valmerix.StringResources;
import com.valmerix.databinding.FilterAllCoursesBottomSheetBinding;
import com.valmerix.datamodels.Course;

public final class RecommendedCourseClickListener implements View.OnClickListener {

    public final RecommendedCourseFragment fragment;
    public final FilterAllCoursesBottomSheetBinding binding;

    public RecommendedCourseClickListener(RecommendedCourseFragment fragment, FilterAllCoursesBottomSheetBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        ((LinearLayout)this.fragment.binding.selectedFilterLayout).setVisibility(View.VISIBLE);
        ((RadioButton)this.binding.rootView).setChecked(true);
        this.fragment.filterType = 1;
        if (((RadioButton)this.binding.rootView).isChecked() ) {
            // courses is rebuilt from courseBackup, which keeps the unfiltered list; for example,
            // with 4 backed-up courses of which 1 is an infinity course, courses ends up holding
            // just that 1.
            this.fragment.courses.clear();

            for(Course course : this.fragment.courseBackup) {
                if (course.isInfinityCourse()) {
                    fragment.courses.add(course);
                }
            }

            fragment.courseAdapter.notifyDataSetChanged();
            if (!fragment.requireActivity().isFinishing() && !fragment.requireActivity().isDestroyed()) {
                fragment.filterBottomSheet.dismiss();
            }
            this.fragment.binding.selectedFilterText.setText(fragment.getString(StringResources.infinity_courses));
            // Runs after the list and label are set, so updateEmptyState sees the filtered list.
            this.fragment.updateEmptyState();
        }

    }
}
