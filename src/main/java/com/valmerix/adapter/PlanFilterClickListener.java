/*
 * Handles a tap on a plan card: it clears the selection flag on every plan, selects the tapped
 * one, reports the holder's current position and that position's filters to the adapter's
 * listener, then redraws all rows. With an empty plan list the tap does nothing.
 */
package com.valmerix.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.valmerix.datamodels.ViewMorePlansModel;

import java.util.List;

public final class PlanFilterClickListener implements View.OnClickListener {
    public final ViewMorePlansAdapter planAdapter;
    public final ViewMorePlansAdapter.PlanViewHolder holder;
    public final ViewMorePlansModel.PlanItem plan;

    public PlanFilterClickListener(ViewMorePlansAdapter planAdapter, ViewMorePlansAdapter.PlanViewHolder holder, ViewMorePlansModel.PlanItem plan) {
        this.planAdapter = planAdapter;
        this.holder = holder;
        this.plan = plan;
    }

    @Override
    public void onClick(View v) {
        ViewMorePlansAdapter adapter = planAdapter;
        if (adapter.plans.size() != 0) {
            ViewMorePlansAdapter.PlanViewHolder h = holder;
            ((LinearLayout) h.binding.thirdView).setSelected(true);
            // Resets the tracked index to -1; the new choice is recorded only through the plan's
            // own selected flag, not through this index.
            if (adapter.selectedPosition != -1) {
                List<ViewMorePlansModel.PlanItem> list = adapter.plans;
                list.get(adapter.selectedPosition).setSelected(false);
                adapter.selectedPosition = -1;
            }
            List<ViewMorePlansModel.PlanItem> list = adapter.plans;
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelected(false);
            }
            plan.setSelected(true);
            // getBindingAdapterPosition returns -1 while the holder is unbound, so the listener is
            // skipped then, and also when the position lies past the end of the list.
            if (h.getBindingAdapterPosition() != -1 && h.getBindingAdapterPosition() < list.size()) {
                LinearLayout layout = (LinearLayout) h.binding.thirdView;
                int pos = h.getBindingAdapterPosition();
                List<ViewMorePlansModel.Filterforcourse> filters = list.get(h.getBindingAdapterPosition()).getFilters();
                adapter.listener.onPlanSelected(layout, pos, filters, true);
            }
            // Redraws every row so no card keeps showing an earlier selection.
            adapter.notifyDataSetChanged();
        }
    }
}
