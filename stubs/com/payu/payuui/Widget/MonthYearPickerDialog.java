// Stand-in for PayU's UI module (not served here): the card expiry picker, a dialog with a month and
// a year wheel. On OK it hands the listener the month (1-12) and the full year as the last two
// numbers, as the code's listeners read them.
package com.payu.payuui.Widget;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class MonthYearPickerDialog extends DialogFragment {
    private static final int YEARS_AHEAD = 20;

    private DatePickerDialog.OnDateSetListener listener;

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        NumberPicker month = new NumberPicker(requireContext());
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(today.get(Calendar.MONTH) + 1);
        NumberPicker year = new NumberPicker(requireContext());
        year.setMinValue(today.get(Calendar.YEAR));
        year.setMaxValue(today.get(Calendar.YEAR) + YEARS_AHEAD);
        LinearLayout wheels = new LinearLayout(requireContext());
        wheels.addView(month);
        wheels.addView(year);
        return new AlertDialog.Builder(requireContext())
                .setView(wheels)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        listener.onDateSet(null, 1, month.getValue(), year.getValue());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
