package com.valmerix.activity;

import android.view.View;

public final class DatePickerFocusListener4 implements android.view.View.OnFocusChangeListener {
    public final PaymentOptionActivity activity;

    public DatePickerFocusListener4(PaymentOptionActivity paymentOptionActivity) {
        this.activity = paymentOptionActivity;
    }

    /**
     * Opens the date picker only when the field gains focus and the dialog is not already added,
     * so it never shows twice.
     */
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && !this.activity.datePickerWidget.isAdded()) {
            this.activity.datePickerWidget.setListener(this.activity.onDateSetListener);
            this.activity.datePickerWidget.show(this.activity.getSupportFragmentManager(), "DatePicker");
        }
    }
}
