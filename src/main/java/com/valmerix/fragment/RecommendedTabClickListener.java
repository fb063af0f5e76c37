/*
 * Click handler in the filter bottom sheet that switches RecommendedCourseFragment to partner
 * courses. It shows the filter options row and checks the sheet's radio button, then stores
 * filterType 2. It closes the sheet while the activity is alive, retitles the filter and loads the
 * partner course list.
 */
package com.valmerix.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.StringResources;
import com.valmerix.databinding.FilterAllCoursesBottomSheetBinding;

public final class RecommendedTabClickListener implements View.OnClickListener {

    public final RecommendedCourseFragment fragment;
    public final FilterAllCoursesBottomSheetBinding binding;

    @Override
    public final void onClick(View view) {
        RecommendedCourseFragment recommendedCourseFragment = fragment;
        LinearLayout linearLayout = recommendedCourseFragment.binding.llFilterOptions;
        linearLayout.setVisibility(View.VISIBLE);
        ((RadioButton) this.binding.linearLayout).setChecked(true);
        // filterType 2 is stored together with the partner-course load below, so other code
        // reading filterType sees this choice.
        recommendedCourseFragment.filterType = 2;
        if (((RadioButton) this.binding.linearLayout).isChecked()) {
            FragmentActivity activity = recommendedCourseFragment.requireActivity();
            // The sheet is dismissed only while the activity is neither finishing nor destroyed,
            // since dismissing a dialog whose window is gone can throw.
            if (!activity.isFinishing() && !recommendedCourseFragment.requireActivity().isDestroyed()) {
                recommendedCourseFragment.filterBottomSheet.dismiss();
            }
            recommendedCourseFragment.binding.tvFilterTitle.setText(recommendedCourseFragment.getString(StringResources.partner_courses));
            recommendedCourseFragment.loadRecommendedPartnerCourses();
        }
    }

    public RecommendedTabClickListener(RecommendedCourseFragment fragment, FilterAllCoursesBottomSheetBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }
}
