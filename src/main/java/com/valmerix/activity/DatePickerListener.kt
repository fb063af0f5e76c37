package com.valmerix.activity

import android.app.DatePickerDialog
import android.util.Log
import android.widget.DatePicker

/**
 * Fills the card expiry field in the fragment's layout from the date chosen in a DatePickerDialog.
 */
class DatePickerListener(private val fragment: PlansPurchaseFragment) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        Log.e("ddd","__$dayOfMonth")
        // Takes the chosen day modulo 100, so the expiry text is month/day, for example "4/17".
        val mm = dayOfMonth % 100;
        fragment.binding.section.etExpiry.setText((month) .toString()+"/" + mm)
        val isEmptyText = fragment.binding.section.etExpiry.text?.toString() == ""
    }
}
