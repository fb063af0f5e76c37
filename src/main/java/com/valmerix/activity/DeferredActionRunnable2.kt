/*
 * Runs deferred work for the plans screen: only action 0 does anything, posting a PlanPriceUpdater
 * to the UI thread of the fragment's activity.
 */
package com.valmerix.activity

import androidx.fragment.app.Fragment

/**
 * Runs deferred work; action 0 updates the plans screen.
 */
class DeferredActionRunnable2(
    val actionType: Int,
    val fragment: Fragment,
    val isRemovingItem: Boolean
) : Runnable {
    override fun run() {
        when (actionType) {
            0 -> {
                val plansFragment = fragment as PlansPurchaseFragment
                // The isAdded check keeps requireActivity from throwing once the fragment has been
                // detached.
                if (plansFragment.isAdded) {
                    plansFragment.requireActivity().runOnUiThread(PlanPriceUpdater(plansFragment, isRemovingItem))
                }
            }
        }
    }
}
