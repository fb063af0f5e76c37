package com.valmerix.ui.gifting.ui

import androidx.lifecycle.Observer
import com.valmerix.datamodels.BundlePaymentInfo

/**
 * LiveData [Observer] for bundle payment info updates. It:
 * - Dismisses the coupons dialog while the view is bound; any failure there is ignored.
 * - Publishes the new plans, refreshes the adapter and re-selects the active plan.
 */
class SubscriptionPlansObserver(
    private val fragment: SelectPlanFragment
) : Observer<BundlePaymentInfo?> {

    override fun onChanged(data: BundlePaymentInfo?) {
        if (data == null) return
        // The dialog may never have been shown or the binding may be gone; either failure is
        // swallowed so the plan update below still runs.
        try {
            fragment.binding!!
            fragment.alertDialogCoupons.dismiss()
        } catch (ignored: Exception) {}

        // Setting the value needs the main thread; it also triggers observers of this LiveData.
        fragment.viewModel.plans.value = data.subsPaymentPlans
        fragment.plansAdapter?.notifyDataSetChanged()
        fragment.selectPlan(fragment.viewModel.selectedPosition)
    }
}
