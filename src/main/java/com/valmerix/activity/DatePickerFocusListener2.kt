/*
 * Shows the plans fragment's date picker whenever the watched view gains focus, attaching the
 * fragment's listener first. The isAdded check keeps a picker that is already showing from being
 * shown a second time.
 */
package com.valmerix.activity

import android.view.View

class DatePickerFocusListener2(val fragment: PlansPurchaseFragment): View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            if (fragment.datePickerFragment != null && !fragment.datePickerFragment!!.isAdded) {
                fragment.datePickerFragment!!.setListener(fragment.datePickerListener)
                fragment.datePickerFragment!!.show(
                    fragment.requireActivity().supportFragmentManager,
                    "DatePicker"
                )
            }
        }
    }
}
