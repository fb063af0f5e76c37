/*
 * Shows purchasable plans in a RecyclerView and keeps one of them selected. The row count comes
 * from itemCount, set through setItemCount, and not from the plans list. Binding a row decides
 * selection: the row at selectedPosition is marked and reported, or else a default plan is
 * auto-selected when no plan of another duration is already selected. Each report goes to
 * OnPlanSelectedListener with false as its last argument. Binding a recommended plan also writes
 * its price figures into the default SharedPreferences.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.databinding.LayoutVariantsBinding;
import com.valmerix.datamodels.ViewMorePlansModel;
import com.valmerix.util.CommonUtil;

import java.text.DecimalFormat;
import java.util.List;

public final class ViewMorePlansAdapter extends RecyclerView.Adapter {
    public final List<ViewMorePlansModel.PlanItem> plans;
    public final String currencySymbol;
    public final OnPlanSelectedListener listener;
    /**
     * Prints at most one decimal digit, so 12.0 becomes "12" and 12.34 becomes "12.3".
     */
    public final DecimalFormat priceFormat = new DecimalFormat("#.#");
    public final SharedPreferences preferences;
    public final boolean useEmoney;
    /**
     * This class only ever sets it to true, so while it stays true, later binds of a default plan
     * skip auto-selection.
     */
    public boolean planSelected;
    /**
     * -1 matches no position, so until this is set no row takes the selectedPosition branch.
     */
    public int selectedPosition = -1;
    /**
     * Starts at 0, so the list shows nothing until setItemCount is called; it must not exceed
     * plans.size(), because binding calls plans.get(position).
     */
    public int itemCount;

    public ViewMorePlansAdapter(Context context, List plans, String currencySymbol, OnPlanSelectedListener listener) {
        this.plans = plans;
        this.currencySymbol = currencySymbol;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.listener = listener;
        this.useEmoney = false;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutVariantsBinding binding = LayoutVariantsBinding.inflatePlanItem(LayoutInflater.from(parent.getContext()), (RecyclerView) parent);
        return new PlanViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        PlanViewHolder holder = (PlanViewHolder) viewholder;
        ViewMorePlansModel.PlanItem item = plans.get(position);
        LayoutVariantsBinding b = holder.binding;

        b.timerText.setText(item.getTitle());
        b.titleText.setText(item.getTitle());
        // The listener is called on every bind of this row, not only when the selection changes.
        if (selectedPosition == position) {
            plans.get(selectedPosition).checkSelection();
            plans.get(selectedPosition).setSelected(true);
            listener.onPlanSelected((LinearLayout) b.thirdView, holder.getBindingAdapterPosition(), plans.get(holder.getBindingAdapterPosition()).getFilters(), false);
        } else if (item.isDefaultPlan()) {
            // Auto-select the default plan unless a plan with another duration is already selected.
            for (int i = 0; i < plans.size(); i++) {
                if (plans.get(i).isSelected()) {
                    if (plans.get(i).getMonths() != item.getMonths()) {
                        planSelected = true;
                    }
                    break;
                }
            }

            if (!planSelected) {
                item.setSelected(true);
                planSelected = true;
                listener.onPlanSelected((LinearLayout) b.thirdView, holder.getBindingAdapterPosition(), plans.get(holder.getBindingAdapterPosition()).getFilters(), false);
            }
        }
        // Every bind of a recommended plan overwrites these keys; originalPriceBeforeDiscounts is
        // stored here as String.valueOf, without priceFormat, and priceAfterEmoneyApply keeps only
        // the plain text of the price spannable.
        if (item.isRecommended()) {
            if (useEmoney) {
                preferences.edit().putString("originalPriceBeforeDiscounts", priceFormat.format(item.getOriginalPrice())).apply();
                preferences.edit().putString("emoneyAmountAvailable", item.getEmoneyAmount()).apply();
                preferences.edit().putString("totalCoursesAvailable", String.valueOf(item.getTotalCourses())).apply();
            }
            preferences.edit().putString("per_month_cost", priceFormat.format(item.getPerMonthCost())).apply();
            preferences.edit().putString("originalPriceBeforeDiscounts", String.valueOf(item.getOriginalPrice())).apply();
            preferences.edit().putString("emoneyAmountAvailable", item.getEmoneyAmount()).apply();
            preferences.edit().putString("emoneyAmountAvailable", item.getEmoneyAmount()).apply();
            preferences.edit().putString("priceAfterEmoneyApply", CommonUtil.Companion.getPriceSpannable(String.format("%s%s", currencySymbol, item.getPriceAfterEmoney())).toString()).apply();
            preferences.edit().putString("showingprice", new StringBuilder(currencySymbol).append(priceFormat.format(item.getShowingPrice())).toString()).apply();
            b.secondImage.bringToFront();
            b.secondImage.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getBadgeText())) {
                ((TextView) b.bottomSeparator).setVisibility(View.VISIBLE);
                ((TextView) b.bottomSeparator).setText(item.getBadgeText());
            }
        } else {
            // Non-recommended rows hide the image and the badge, undoing what a reused recommended
            // row showed.
            b.secondImage.setVisibility(View.GONE);
            ((TextView) b.bottomSeparator).setVisibility(View.GONE);
        }
        SpannableString currentPriceSpannable = CommonUtil.Companion.getPriceSpannable(String.format("%s%s", currencySymbol, item.getPriceAfterEmoney()));
        b.startText.setText(currentPriceSpannable);

        b.thirdView.setSelected(item.isSelected());

        // A showing price of zero never gets struck through. For example, symbol "$" with showing
        // price 499 and final price 399 gives "$499" struck through, with the first character, the
        // symbol when it is one character long, at 0.8 size.
        if (item.getShowingPrice() != 0 && item.getShowingPrice() > item.getFinalPrice()) {
            String strPriceToddle = new StringBuilder(currencySymbol).append(priceFormat.format(item.getShowingPrice())).toString();
            SpannableString subtitle = new SpannableString(strPriceToddle);
            subtitle.setSpan(new StrikethroughSpan(), 0, strPriceToddle.length(), 0);
            subtitle.setSpan(new RelativeSizeSpan(0.8f), 0, 1, 0);
            b.titleText.setText(subtitle);
        }
        b.subText.setText(item.getDescription());

        // The per-month line shows only for plans other than 1 month whose monthly cost is at
        // least 1. For example, 12 months at 41.6 shows "$41.6/month", while a 1-month plan hides
        // it. Its text is set either way.
        if ((item.getMonths() != 1) && !(item.getPerMonthCost() < 1)) {
            b.subText2.setVisibility(View.VISIBLE);
        } else {
            b.subText2.setVisibility(View.GONE);
        }
        b.subText2.setText(CommonUtil.Companion.getPriceSpannable(String.format("%s%s", currencySymbol, priceFormat.format(item.getPerMonthCost()) + "/month")));

        // Each bind gives the row a new PlanFilterClickListener holding this adapter, the holder
        // and the plan.
        b.thirdView.setOnClickListener(new PlanFilterClickListener(this, holder, item));
    }

    @Override
    public final int getItemCount() {
        return itemCount;
    }

    /**
     * notifyDataSetChanged rebinds every row, which runs the selection logic in onBindViewHolder
     * again.
     */
    public final void setItemCount(int i) {
        itemCount = i;
        notifyDataSetChanged();
    }

    public interface OnPlanSelectedListener {
        void onPlanSelected(LinearLayout linearLayout, int position, List list, boolean userTriggered);
    }

    public final class PlanViewHolder extends RecyclerView.ViewHolder {
        public final LayoutVariantsBinding binding;

        public PlanViewHolder(LayoutVariantsBinding binding) {
            super(binding.getLinearRoot());
            this.binding = binding;
        }
    }
}
