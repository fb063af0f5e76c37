/*
 * Restores the full, unfiltered course list when the "all courses" option in the filter bottom
 * sheet is tapped. The click hides the list behind the loading view, marks the radio button and
 * sets filter type 0. It then refills the fragment's courses from courseBackup, retitles the
 * screen and refreshes the adapter and the empty state.
 */
package com.valmerix.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.databinding.FilterAllCoursesBottomSheetBinding;

public final class AllCoursesClickListener implements View.OnClickListener {
    public final RecommendedCourseFragment fragment;
    public final FilterAllCoursesBottomSheetBinding binding;

    public AllCoursesClickListener(RecommendedCourseFragment fragment, FilterAllCoursesBottomSheetBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        fragment.binding.rvCourses.setVisibility(View.GONE);
        fragment.binding.llLoading.setVisibility(View.VISIBLE);
        binding.rbAllCourses.setChecked(true);
        fragment.filterType = (0);
        if (binding.rbAllCourses.isChecked()) {
            // The list is cleared and refilled in place, so anything holding the same list object
            // sees the restored entries.
            fragment.courses.clear();
            fragment.courses.addAll(fragment.courseBackup);
            // The sheet is dismissed only while the host activity is neither finishing nor
            // destroyed.
            if (!fragment.requireActivity().isFinishing() && !fragment.requireActivity().isDestroyed()) {
                fragment.filterBottomSheet.dismiss();
            }
            fragment.binding.tvFilterTitle.setText("All Courses");
            fragment.courseAdapter.notifyDataSetChanged();
            fragment.updateEmptyState();
        }
    }
}
