package com.valmerix.ui.gifting.ui

import android.view.View
import com.valmerix.adapter.PlansAdapter

/**
 * Plan row taps in the gift plan list select that plan in the fragment.
 */
class GiftPlanClickListener(private val fragment: SelectPlanFragment) : PlansAdapter.PlanSelectionListener {
    override fun onPlanSelected(view: View, position: Int, planId: String) {
        fragment.selectPlan(position)
    }
}
