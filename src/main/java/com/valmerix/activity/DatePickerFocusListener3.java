/*
 * Opens the activity's date picker fragment when the watched view gains focus, attaching the
 * activity's date listener before each show; losing focus does nothing.
 */
package com.valmerix.activity;

import android.view.View;

public final class DatePickerFocusListener3 implements View.OnFocusChangeListener {
    public final SubCourseActivity__ subCourseActivity;

    public DatePickerFocusListener3(SubCourseActivity__ subCourseActivity__) {
        this.subCourseActivity = subCourseActivity__;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            SubCourseActivity__ subCourseActivity__ = this.subCourseActivity;
            // isAdded stops a second show while the picker is still attached, such as when focus
            // comes back with the dialog open.
            if (subCourseActivity__.datePicker.isAdded()) {
                return;
            }
            subCourseActivity__.datePicker.setListener(subCourseActivity__.dateSetListener);
            subCourseActivity__.datePicker.show(subCourseActivity__.getSupportFragmentManager(), "DatePicker");
        }
    }
}
