/*
 * Opens the payment option activity's date picker on click, after wiring its date-set listener.
 */
package com.valmerix.activity;

import android.view.View;

public final class DatePickerClickListener3 implements View.OnClickListener {
    public final PaymentOptionActivity activity;
    public DatePickerClickListener3(PaymentOptionActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        // The isAdded check keeps a second tap from showing the same fragment again while it is
        // still attached.
        if(!activity.datePickerWidget.isAdded()) {
            activity.datePickerWidget.setListener(activity.onDateSetListener);
            activity.datePickerWidget.show(activity.getSupportFragmentManager(), "DatePicker");
        }
    }
}
