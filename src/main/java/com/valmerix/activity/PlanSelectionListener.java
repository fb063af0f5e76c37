/*
 * Updates the subscription payment screen when a plan is picked from the plans list. When the
 * picked plan has a name, it rewrites the course count, footer summary and about text from the
 * activity's courses and category title. It then copies in the new billing plans and shows the
 * change-plan controls only when the plan count is not one. Finally it refreshes the plans adapter
 * and redraws the plan views.
 */
package com.valmerix.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.StringResources;
import com.valmerix.adapter.ViewMorePlansAdapter;
import com.valmerix.datamodels.ViewMorePlansModel;

import java.util.List;

public final class PlanSelectionListener implements ViewMorePlansAdapter.OnPlanSelectedListener {
	public final SubscriptionPaymentActivity_Depricated activity;
	public final List list;

	public PlanSelectionListener(SubscriptionPaymentActivity_Depricated activity, List list) {
		this.activity = activity;
		this.list = list;
	}

	@Override
	public final void onPlanSelected(LinearLayout currentSelectedView, int selectedPosition, List billingPlans, boolean isYearlyPlan) {
		// Out-of-range positions, such as -1, return early and change nothing.
		if (selectedPosition <= -1 || selectedPosition >= list.size()) return;

		activity.selectedPlanPosition = selectedPosition;
		activity.planChanged = true;

		if (!TextUtils.isEmpty(((ViewMorePlansModel.PlanItem) list.get(selectedPosition)).getPlanName())) {
			// With exactly one course, the fixed single-course text is used and the footer adds
			// the category title.
			if (activity.courses != null && activity.courses.size() == 1) {
				activity.binding.planDetails.courseCountText.setText(StringResources.course1);
				activity.binding.paymentFooter.planSummaryText.setText(String.format(activity.getString(StringResources.corse1for) + " %s", activity.getCategoryTitle()));
			} else if (activity.courses != null && activity.courses.size() > 1) {
				// With several courses, the count comes from the selected plan, not from the
				// courses list. For example, a plan with 4 courses gives the include text, then 4,
				// then the courses text.
				activity.binding.planDetails.courseCountText.setText(String.format(activity.getString(StringResources.include) + " %d " + activity.getString(StringResources.courses1), ((ViewMorePlansModel.PlanItem) list.get(activity.selectedPlanPosition)).getCourseCount()));
				activity.binding.paymentFooter.planSummaryText.setText(String.format(activity.getString(StringResources.include) + " %d " + activity.getString(StringResources.cfor) + " %s", ((ViewMorePlansModel.PlanItem) list.get(activity.selectedPlanPosition)).getCourseCount(), activity.getCategoryTitle()));
			} else {
				// With no course list or an empty one, the count line is hidden and the footer
				// keeps its previous text.
				activity.binding.planDetails.courseCountText.setVisibility(View.GONE);
			}
			String sb = activity.getCategoryTitle();
			if (!TextUtils.isEmpty(sb)) {
				// Removes each case-sensitive occurrence of For, e.g. For Class 10 becomes " Class
				// 10" with a leading space.
				sb = sb.replace("For", "");
			}
			activity.binding.planDetails.aboutText.setText(String.format(activity.getString(StringResources.about_edu) + " %s", sb));
		}

		if (activity.billingPlans != null) {
			activity.billingPlans.clear();
			activity.billingPlans.addAll(billingPlans);
			activity.billingPlans.size();
			billingPlans.size();
			// A single plan leaves nothing to switch to, so both change controls are hidden; zero
			// plans or several plans show them.
			if (activity.billingPlans.size() == 1) {
				activity.binding.paymentFooter.changePlanButton.setVisibility(View.GONE);
				activity.binding.planDetails.viewMorePlans.setVisibility(View.GONE);
			} else {
				activity.binding.paymentFooter.changePlanButton.setVisibility(View.VISIBLE);
				activity.binding.planDetails.viewMorePlans.setVisibility(View.VISIBLE);
			}
		}

		// The adapter may not have been created yet, in which case the refresh is skipped.
		RecyclerView.Adapter adapter = activity.plansAdapter;
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		activity.updatePlanViews(list);
	}
}
