/*
 * Opens the month-and-year picker when the watched field gains focus, attaching the activity's
 * date listener before each show; losing focus does nothing.
 */
package com.valmerix.activity;

import android.app.DatePickerDialog;
import android.view.View;

public final class DatePickerFocusListener implements View.OnFocusChangeListener {
    public final HomeActivity activity;

    public DatePickerFocusListener(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        HomeActivity homeActivity = activity;
        if (hasFocus) {
            com.payu.payuui.Widget.MonthYearPickerDialog datePickerFragment = homeActivity.datePickerFragment;
            // A picker already added to the fragment manager is not shown again, so repeated focus
            // events do not open a second instance.
            if (datePickerFragment.isAdded()) {
                return;
            }
            DatePickerDialog.OnDateSetListener onDateSetListener = homeActivity.dateSetListener;
            datePickerFragment.setListener(onDateSetListener);
            datePickerFragment.show(homeActivity.getSupportFragmentManager(), "DatePicker");
        }
    }
}
