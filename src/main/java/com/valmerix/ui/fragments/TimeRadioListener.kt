/*
 * Turns a change in the time-filter radio group into a day-range code: 0 all time, 1 yesterday, 2
 * seven days, 3 thirty days. It sends the code to the owner's callbacks, saves it under the
 * selctedtime key and then dismisses the owner sheet. Both API branches map the same ids to the
 * same codes and differ only in where the value is saved.
 */
package com.valmerix.ui.fragments

import android.os.Build
import android.util.Log
import android.widget.RadioGroup
import com.valmerix.R
import com.valmerix.sharedpref.ValmerixSharePref

class TimeRadioListener(
    private val owner: TimeFilterBottomSheetFragment
) : RadioGroup.OnCheckedChangeListener {

    /**
     * i is the checked button's id, or -1 when the group is cleared; an id matching no case saves
     * 0 and does not notify the callbacks.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, i: Int) {
        Log.d("radioGroup", "onStart: --radioGroup--$i")

        // API 23 and up persists through ValmerixSharePref; older versions use the owner's
        // SharedPreferences.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            try {
                when (i) {
                    R.id.radio_all_time -> {
                        // owner.callbacks must be non-null; if the !! throws, the exception is
                        // caught and printed, nothing is saved, and the sheet is still dismissed.
                        owner.callbacks!!.onTimeSelected(0)
                        ValmerixSharePref.putInt(0, "selctedtime")
                    }
                    R.id.radio_yesterday -> {
                        owner.callbacks!!.onTimeSelected(1)
                        ValmerixSharePref.putInt(1, "selctedtime")

                    }
                    R.id.radio_7days -> {
                        owner.callbacks!!.onTimeSelected(2)
                        ValmerixSharePref.putInt(2, "selctedtime")
                    }
                    R.id.radio_30days -> {
                        owner.callbacks!!.onTimeSelected(3)
                        ValmerixSharePref.putInt(3, "selctedtime")
                    }
                    else -> {
                        ValmerixSharePref.putInt(0, "selctedtime")
                    }
                }
            }catch (e: Exception){
                e.printStackTrace()
            }

        else
            when (i) {
                R.id.radio_all_time -> {
                    owner.callbacks!!.onTimeSelected(0)
                    // Below API 23 a null owner.preferences means nothing is saved, even though
                    // the callback has already fired.
                    owner.preferences?.edit()?.putInt("selctedtime", 0)?.apply()

                }
                R.id.radio_yesterday -> {
                    owner.callbacks!!.onTimeSelected(1)
                    owner.preferences?.edit()?.putInt("selctedtime", 1)?.apply()
                }
                R.id.radio_7days -> {
                    owner.callbacks!!.onTimeSelected(2)
                    owner.preferences?.edit()?.putInt("selctedtime", 2)?.apply()
                }
                R.id.radio_30days -> {
                    owner.callbacks!!.onTimeSelected(3)
                    owner.preferences?.edit()?.putInt("selctedtime", 3)?.apply()
                }
                else -> {
                    owner.preferences?.edit()
                        ?.putInt("selctedtime", 0)?.apply()
                }
            }

        // Runs for every id, including unmatched ones and after a caught exception.
        owner.dismiss()
    }
}
