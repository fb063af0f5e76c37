/*
 * Reacts to a plan being chosen in the plans list of the subscription payment screen. After the
 * position is checked, it stores the choice on the activity and marks the plan as changed. It then
 * replaces the activity's billing plans with the ones passed in and asks the activity to redraw
 * its plan views.
 */
package com.valmerix.activity;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.valmerix.adapter.ViewMorePlansAdapter;
import com.valmerix.datamodels.ViewMorePlansModel;

import java.util.List;

public final class PlanSelectionBaseListener implements ViewMorePlansAdapter.OnPlanSelectedListener {
	public final SubscriptionPaymentBaseClass activity;
	public final List list;

	public PlanSelectionBaseListener(SubscriptionPaymentBaseClass activity, List list) {
		this.activity = activity;
		this.list = list;
	}

	@Override
	public final void onPlanSelected(LinearLayout currentSelectedView, int selectedPosition, List billingPlans, boolean isYearlyPlan) {
		// Positions outside the list, such as -1 or 3 in a three-item list, are ignored and leave
		// the current choice and flags untouched.
		if (selectedPosition <= -1 || selectedPosition >= list.size()) return;

		activity.selectedPlanPosition = selectedPosition;
		activity.planChanged = true;

		if (!TextUtils.isEmpty(((ViewMorePlansModel.PlanItem) list.get(selectedPosition)).getPlanName())) {
			if (activity.courses == null || activity.courses.size() != 1) {
				if (activity.courses != null) {
					activity.courses.size();
				}
			}
		}

		// The billing list is refilled in place rather than replaced, so every holder of that list
		// object sees the new plans; a null list stays null.
		if (activity.billingPlans != null) {
			activity.billingPlans.clear();
			activity.billingPlans.addAll(billingPlans);
			activity.billingPlans.size();
			billingPlans.size();
		}

		// Called last, so the redraw sees the new position and plans.
		activity.updatePlanViews(list);

	}

}
