package com.valmerix.ui.gifting.ui

import android.view.View
import androidx.lifecycle.Observer
import com.valmerix.adapter.PlansAdapter
import com.valmerix.databinding.FragmentLayputSelectPlanBinding
import com.valmerix.datamodels.ViewMorePlansModel
import retrofit2.Response

/**
 * LiveData [Observer] for the plans API response:
 * - Only acts on HTTP status 200 with a non-null body.
 * - Reloads the plans list, creates the [SelectPlanFragment.plansAdapter] on first use (selecting the
 *   first plan) or refreshes the existing one, and re-applies the selected plan.
 */
class PlansResponseObserver(
    private val fragment: SelectPlanFragment,
    private val planBinding: FragmentLayputSelectPlanBinding
) : Observer<Response<ViewMorePlansModel>?> {

    override fun onChanged(response: Response<ViewMorePlansModel>?) {
        // A null response makes the safe call yield null, which is not 200, so it returns here
        // too.
        if (response?.code() != 200) return
        response.body() ?: return

        with(fragment) {
            // Replace the old list entirely with the new one.
            plansList.apply {
                clear()
                // A null LiveData value leaves the list empty instead of failing.
                if (viewModel.plans.value != null) {
                    addAll(viewModel.plans.value as Collection<ViewMorePlansModel.PlanItem>)
                }
            }

            // Create the adapter on first use, otherwise refresh it.
            val existingAdapter = plansAdapter
            // Only the first successful response builds the adapter; later ones reuse it and just
            // notify.
            if (existingAdapter == null) {
                plansAdapter = PlansAdapter(
                    activity,
                    plansList,
                    viewModel.giftDetailResponse.value?.body()?.currencyType,
                    GiftPlanClickListener(fragment)
                )
                (binding!! as FragmentLayputSelectPlanBinding).rvPlans.visibility = View.VISIBLE
                (binding!! as FragmentLayputSelectPlanBinding).progressView.visibility = View.GONE
                // The adapter and the view model both start on the first plan so their indexes
                // agree.
                plansAdapter?.selectedIndex = 0
                viewModel.selectedPosition = 0
                (binding!! as FragmentLayputSelectPlanBinding).rvPlans.adapter = plansAdapter
                // With exactly three plans the "view more" control is hidden.
                if (plansList.size == 3) {
                    planBinding.viewMorePlans.visibility = View.GONE
                }
            } else {
                existingAdapter.notifyDataSetChanged()
            }

            // Apply the selection indicator after the list is ready.
            selectPlan(viewModel.selectedPosition)
        }
    }
}
