package com.valmerix.activity;

import android.view.View;

/**
 * Opens the activity's month-year picker dialog when its view is clicked.
 */
public final class DatePickerClickListener2 implements View.OnClickListener {
    public final SubCourseActivity__ activity;
    public DatePickerClickListener2(SubCourseActivity__ activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        // The picker is a single shared fragment, and showing it again while it is already added
        // would throw an exception, so repeated taps do nothing.
        if(!activity.datePicker.isAdded()) {
            // The listener is attached again on each show, just before the dialog appears.
            activity.datePicker.setListener(activity.dateSetListener);
            com.payu.payuui.Widget.MonthYearPickerDialog fragment = activity.datePicker;
            fragment.show(activity.getSupportFragmentManager(), "DatePicker");
        }
    }
}
