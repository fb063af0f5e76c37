/*
 * Selecting a plan card marks it selected and logs an analytics event chosen by the plan's
 * duration text. It then rewrites the pay button label in the bottom sheet and tells the plan list
 * adapter kept in CommonUtil to redraw with the new selection. The adapter's listener must be an
 * AdapterCallbackHolder, which supplies the activity, the sheet binding, the plan items and the
 * currency label.
 */
package com.valmerix.adapter

import android.view.View
import com.valmerix.datamodels.ViewMorePlansModel
import com.valmerix.util.AdapterCallbackHolder
import com.valmerix.util.CommonUtil
import com.google.firebase.analytics.FirebaseAnalytics

class PlanClickListener2(
    private val adapter: PlanListAdapter,
    private val viewHolder: PlanListAdapter.PlanViewHolder,
    private val item: ViewMorePlansModel.PlanItem
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The card is highlighted before the position check, so even a tap on a detached holder
        // changes its look.
        viewHolder.binding.planLayout.isSelected = true
        item.setSelected(true)
        // -1 is RecyclerView's no-position value for a holder no longer bound to a row; nothing
        // past the highlight happens then.
        if (viewHolder.getBindingAdapterPosition() != -1) {
            val listener = adapter.listener
            val position = viewHolder.getBindingAdapterPosition()
            adapter.plans[viewHolder.getBindingAdapterPosition()].getPlanName()
            val activity = (listener as AdapterCallbackHolder).activity
            val sheetPayment = listener.binding

            val planList = listener.items as ArrayList<ViewMorePlansModel.PlanItem>
            // The global selected position is stored before the bounds check below.
            CommonUtil.selectedPlanPosition = position
            planList[position].getPlanId()
            // Bounds are checked against the holder's items, which may not be the same list as
            // adapter.plans.
            if (position > -1 && position < planList.size) {
                try {
                    // The three checks are independent, and any failure while reading the message,
                    // such as a null, is swallowed, so the button label is still updated.
                    if (planList[position].getsTypeMessage().contains("3 Months")) {
                        FirebaseAnalytics.getInstance(activity).logEvent("Popup_halfScr_plans_3month_click", null)
                    }
                    if (planList[position].getsTypeMessage().contains("1 Year")) {
                        FirebaseAnalytics.getInstance(activity).logEvent("Popup_halfScr_plans_1yr_click", null)
                    }
                    if (planList[position].getsTypeMessage().contains("2 Year")) {
                        FirebaseAnalytics.getInstance(activity).logEvent("Popup_halfScr_plans_2yr_click", null)
                    }
                } catch (_: Exception) {
                }
                // The label has two spaces after "Pay", then the currency label and price: "$" and
                // "499" give "Pay  $499".
                sheetPayment.secondTextView.text = "Pay  ${listener.label}${planList[position].getPrice()}"
            }

            val bottomSheetData = CommonUtil.planListAdapter
            if (bottomSheetData != null) {
                // notifyDataSetChanged rebinds every row so the rows see the new selectedPosition.
                bottomSheetData.selectedPosition = position
                bottomSheetData.notifyDataSetChanged()
            }
        }
    }

}
