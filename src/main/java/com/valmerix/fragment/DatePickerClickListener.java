/*
 * Opens the month-year picker of the course payment screen on click, wiring the fragment's
 * dateSetListener to the picker first.
 */
package com.valmerix.fragment;

import android.view.View;

public final class DatePickerClickListener implements View.OnClickListener {

    public final CourseSubFragment fragment;

    @Override
    public final void onClick(View view) {
        CourseSubFragment courseSubFragment = this.fragment;
        // Returns early when the picker is already added, so a repeated tap does not show the same
        // dialog fragment twice.
        if (courseSubFragment.datePicker.isAdded()) {
            return;
        }
        com.payu.payuui.Widget.MonthYearPickerDialog datePicker = courseSubFragment.datePicker;
        datePicker.setListener(courseSubFragment.dateSetListener);
        datePicker.show(courseSubFragment.getActivity().getSupportFragmentManager(), "DatePicker");
    }

    public DatePickerClickListener(CourseSubFragment courseSubFragment) {
        this.fragment = courseSubFragment;
    }
}
