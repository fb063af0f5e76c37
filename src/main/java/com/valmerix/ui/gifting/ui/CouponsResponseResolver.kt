/*
 * Handles the available-coupons response for the plan fragment. On success it stops and hides the
 * spinner, then either hides the list views or puts a coupon adapter on the recycler view. On an
 * API error it hides the spinner, the empty view and the list.
 */
package com.valmerix.ui.gifting.ui

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.activity.ItemClickHandler
import com.valmerix.adapter.CouponAdapter
import com.valmerix.datamodels.CouponModel
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.util.ProgressWheel

class CouponsResponseResolver(
    private val progressWheel: ProgressWheel,
    private val emptyView: TextView,
    private val recyclerView: RecyclerView,
    private val fragment: SelectPlanFragment,
    activity: FragmentActivity,
    errorTag: String
) : ResponseResolver<ArrayList<CouponModel>>(
    activity,
    true,
    "getAvailableCouponsDetails",
    errorTag
) {

    override fun success(result: ArrayList<CouponModel>?) {
        result?.size
        progressWheel.stopSpinning()
        progressWheel.visibility = View.GONE

        // A null result is not counted as empty, so it goes on to the adapter branch; only a
        // non-null list of size 0 returns early here.
        val isEmpty = result != null && result.size == 0

        if (isEmpty) {
            emptyView.visibility = View.GONE
            recyclerView.visibility = View.GONE
            return
        }

        emptyView.visibility = View.VISIBLE
        recyclerView.visibility = View.VISIBLE
        // The same result list backs both the adapter and its click handler.
        recyclerView.adapter = CouponAdapter(
            fragment.requireContext(),
            result,
            ItemClickHandler(result, fragment, 2)
        )
    }

    override fun onApiError(apiError: APIError) {
        progressWheel.stopSpinning()
        progressWheel.visibility = View.GONE
        emptyView.visibility = View.GONE
        recyclerView.visibility = View.GONE
    }
}
