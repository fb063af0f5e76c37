/*
 * Click listener for PlansPurchaseFragment whose mode picks the action: 0 shows the fragment's
 * date picker, and any other mode opens RecommendedDocActivity with the recommended flag set.
 */
package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

class PlansPurchaseClickListener4(val fragment: PlansPurchaseFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                fragment.let {
                    PlansPurchaseFragment.DEFAULT_VALUE
                    val dialogFragment: Fragment? = it.datePickerFragment
                    // The picker is shown only when it exists and is not already added, so
                    // repeated taps do not show it twice.
                    if (dialogFragment != null && !dialogFragment.isAdded) {
                        it.datePickerFragment?.setListener(it.datePickerListener)
                        it.datePickerFragment?.show(it.requireActivity().getSupportFragmentManager(), "DatePicker")
                    }
                }
            }

            else -> {
                PlansPurchaseFragment.DEFAULT_VALUE
                val bundle = Bundle()
                // The "recommended" extra, set to true, is the only extra passed to the new
                // activity.
                bundle.putBoolean("recommended", true)
                val intent = Intent(fragment.requireActivity(), RecommendedDocActivity::class.java)
                intent.putExtras(bundle)
                fragment.startActivity(intent)
            }
        }
    }
}
