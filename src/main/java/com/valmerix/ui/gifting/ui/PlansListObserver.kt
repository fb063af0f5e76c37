package com.valmerix.ui.gifting.ui

import androidx.lifecycle.Observer
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.ViewMorePlansModel

/**
 * LiveData [Observer] that reloads the fragment's plans list from the view model's plans LiveData,
 * refreshes the adapter and re-selects the saved plan.
 */
class PlansListObserver(
    private val fragment: SelectPlanFragment
) : Observer<List<ViewMorePlansModel.PlanItem>> {

    override fun onChanged(plans: List<ViewMorePlansModel.PlanItem>) {
        // Throws if the fragment's binding is gone, so nothing below runs after the view is
        // destroyed.
        fragment.binding!!
        ProgressDialogHelper.dismissProgressDialog()
        fragment.plansList.apply {
            clear()
            // Reloads from the view model's LiveData rather than the passed list; throws if that
            // value is null.
            addAll(fragment.viewModel.plans.value!!)
        }
        fragment.plansAdapter?.notifyDataSetChanged()
        val savedIndex = fragment.viewModel.selectedPosition
        // -1 means no plan has been chosen yet, so no selection is applied.
        if (savedIndex != -1) {
            fragment.selectPlan(savedIndex)
        }
    }
}
