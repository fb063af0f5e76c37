/*
 * Applies the partner courses filter in JoinNewCourseActivity. It resets paging to page 0, shows
 * the filter header, hides the top and bottom sections, checks the partner courses radio button
 * and sets filterType to 2. It then closes the filter sheet, sets the title and reloads through
 * applyFilter.
 */
package com.valmerix.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.valmerix.R;
import com.valmerix.databinding.FilterAllCoursesBottomSheetBinding;

public final class PartnerCoursesClickListener implements View.OnClickListener {
    public final JoinNewCourseActivity activity;
    public final FilterAllCoursesBottomSheetBinding binding;

    public PartnerCoursesClickListener(JoinNewCourseActivity joinNewCourseActivity, FilterAllCoursesBottomSheetBinding filterAllCoursesBottomSheetBinding) {
        this.activity = joinNewCourseActivity;
        this.binding = filterAllCoursesBottomSheetBinding;
    }

    @Override
    public final void onClick(View view) {
        JoinNewCourseActivity joinNewCourseActivity = this.activity;
        joinNewCourseActivity.currentPage = 0;
        ((LinearLayout) joinNewCourseActivity.binding.filterHeader.container).setVisibility(0);
        this.activity.binding.topSection.setVisibility(8);
        this.activity.binding.bottomSection.setVisibility(8);
        ((RadioButton) this.binding.rbPartnerCourses).setChecked(true);
        this.activity.filterType = 2;
        if (!((RadioButton) this.binding.rbPartnerCourses).isChecked()) {
            return;
        }
        // Dismissing the sheet is skipped when the activity is finishing or destroyed, but the
        // title and filter are still applied.
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            this.activity.filterBottomSheet.dismiss();
        }
        this.activity.binding.filterTitle.setText(this.activity.getString(R.string.partner_courses));
        JoinNewCourseActivity.applyFilter(this.activity);
    }
}
