/*
 * Marks the tapped plan's view and its model as selected. It then reports the view, the holder's
 * position and that plan's id to the adapter's `selectionListener`. This listener only ever sets
 * the flags to true.
 */
package com.valmerix.adapter

import android.view.View
import com.valmerix.datamodels.ViewMorePlansModel

class PlanClickListener(
    val adapter: PlansAdapter,
    val holder: PlansAdapter.PlanViewHolder,
    val plan: ViewMorePlansModel.PlanItem
): View.OnClickListener {
    override fun onClick(p0: View?) {
        holder.binding.thirdView.let {
            it.isSelected = true
            plan.isSelected = true
            // -1 means the holder is no longer bound, and using it to index `plans` would throw.
            if(holder.getBindingAdapterPosition() != -1) {
                adapter.selectionListener.onPlanSelected(it, holder.getBindingAdapterPosition(), adapter.plans[holder.getBindingAdapterPosition()].planId)
            }
        }
    }
}
