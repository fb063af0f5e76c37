/*
 * Opens the home screen's month-year picker on click, attaching the activity's dateSetListener
 * before showing it under the "DatePicker" tag. The isAdded check keeps a repeated click from
 * showing the same fragment while it is already up.
 */
package com.valmerix.activity;

import android.app.DatePickerDialog;
import android.view.View;

public final class DatePickerClickListener implements View.OnClickListener {

    public final HomeActivity homeActivity;

    @Override
    public final void onClick(View view) {
        if (!homeActivity.datePickerFragment.isAdded()) {
            DatePickerDialog.OnDateSetListener onDateSetListener = homeActivity.dateSetListener;
            com.payu.payuui.Widget.MonthYearPickerDialog datePickerFragment = homeActivity.datePickerFragment;
            datePickerFragment.setListener(onDateSetListener);
            datePickerFragment.show(homeActivity.getSupportFragmentManager(), "DatePicker");
        }
    }

    public DatePickerClickListener(HomeActivity activity) {
        this.homeActivity = activity;
    }
}
