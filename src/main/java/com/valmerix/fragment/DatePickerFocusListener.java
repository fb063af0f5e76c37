/*
 * Opens the fragment's date picker dialog whenever the watched view gains focus, attaching the
 * fragment's dateSetListener to it first.
 */
package com.valmerix.fragment;

import android.view.View;

public final class DatePickerFocusListener implements View.OnFocusChangeListener {
    public final CourseSubFragment fragment;

    public DatePickerFocusListener(CourseSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The isAdded check keeps a repeated focus event from showing the same dialog fragment
            // again while it is already up.
            if (!fragment.datePicker.isAdded()) {
                fragment.datePicker.setListener(fragment.dateSetListener);
                fragment.datePicker.show(
                        fragment.getActivity().getSupportFragmentManager(), "DatePicker");
            }
        }
    }
}
