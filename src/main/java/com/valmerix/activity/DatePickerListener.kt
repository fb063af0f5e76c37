package com.valmerix.activity

import android.app.DatePickerDialog
import android.util.Log
import android.widget.DatePicker

/**
 * Fills the card expiry field in the fragment's layout from the month and year chosen in the card
 * expiry picker.
 */
class DatePickerListener(private val fragment: PlansPurchaseFragment) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(picker: DatePicker?, dayOfMonth: Int, month: Int, year: Int) {
        Log.e("ddd","__$year")
        // The picker reports the month and the full year last; the expiry text is month/two-digit
        // year, for example "4/27".
        val yy = year % 100;
        fragment.binding.section.etExpiry.setText((month) .toString()+"/" + yy)
        val isEmptyText = fragment.binding.section.etExpiry.text?.toString() == ""
    }
}
