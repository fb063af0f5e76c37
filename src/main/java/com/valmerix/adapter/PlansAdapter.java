/*
 * Lists subscription plans with price, struck original price, per-month cost, a recommended badge
 * and selection state. Collapsed, it shows at most three plans; setting expanded shows all of
 * them. selectedIndex decides which row is highlighted, and each bind writes that choice back into
 * the plan models. Binding a recommended plan also stores its monthly cost in default shared
 * preferences, and taps go to a PlanClickListener holding the adapter, the holder and the plan.
 */
package com.valmerix.adapter;

import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.databinding.LayoutVariantsBinding;
import com.valmerix.datamodels.ViewMorePlansModel;
import com.valmerix.util.CommonUtil;

import java.text.DecimalFormat;
import java.util.List;
import android.view.ViewGroup;

public final class PlansAdapter extends RecyclerView.Adapter {

    public final List<ViewMorePlansModel.PlanItem> plans;
    public final PlanSelectionListener selectionListener;
    /**
     * One decimal at most: 199.75 prints "199.8" and 100.0 prints "100".
     */
    public final DecimalFormat priceFormat = new DecimalFormat("#.#");
    public final String currency;
    public final SharedPreferences prefs;

    public interface PlanSelectionListener {
        void onPlanSelected(View view, int position, String planId);
    }

    /**
     * Index of the highlighted plan; -1 means none, so no row matches and every plan is marked
     * unselected.
     */
    public int selectedIndex = -1;

    /**
     * Decides whether getItemCount caps the list at three rows.
     */
    public boolean expanded = false;

    public PlansAdapter(FragmentActivity activity, List<ViewMorePlansModel.PlanItem> allPlansModel, String currency, PlanSelectionListener selectionListener) {
        this.plans = allPlansModel;
        this.currency = currency;
        this.prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity);
        this.selectionListener = selectionListener;
    }

    /**
     * Collapsed, five plans show 3 rows, while two plans show 2; expanded always shows every plan.
     */
    @Override
    public int getItemCount() {
        if (expanded) {
            return plans.size();
        } else {
            if (plans.size() < 4) {
                return plans.size();
            } else {
                return 3;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is cast to RecyclerView, so this adapter must only be attached to one.
        LayoutVariantsBinding binding = LayoutVariantsBinding.inflatePlanItem(LayoutInflater.from(viewGroup.getContext()), (RecyclerView) viewGroup);
        return new PlanViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder a0Var, int i) {
        PlanViewHolder holder = (PlanViewHolder) a0Var;
        ViewMorePlansModel.PlanItem plansModel = plans.get(i);

        holder.binding.timerText.setText(plansModel.getTitle());
        // titleText starts with the title and is overwritten below by the struck-through original
        // price when one applies.
        holder.binding.titleText.setText(plansModel.getTitle());

        // Besides highlighting, the selected flag is copied into each bound model, so the models
        // stay in sync only for rows that have been bound.
        if (selectedIndex == i) {
            ((LinearLayout) holder.binding.thirdView).setSelected(true);
            plans.get(selectedIndex).getPlanId();
            plans.get(selectedIndex).setSelected(true);

        } else {
            ((LinearLayout) holder.binding.thirdView).setSelected(false);
            plans.get(i).setSelected(false);
        }

        // the recommended plan saves its monthly cost and shows its badge
        if (plansModel.isRecommended()) {
            // Written on every bind of a recommended plan; if several are recommended, the last
            // one bound decides the stored value.
            prefs.edit().putString("per_month_cost", priceFormat.format(plansModel.getPerMonthCost())).apply();
            holder.binding.secondImage.bringToFront();
            holder.binding.secondImage.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(plansModel.getTagText())) {
                ((TextView) holder.binding.bottomSeparator).setVisibility(View.VISIBLE);
                ((TextView) holder.binding.bottomSeparator).setText(plansModel.getTagText());
            }
        } else {
            holder.binding.secondImage.setVisibility(View.GONE);
            ((TextView) holder.binding.bottomSeparator).setVisibility(View.GONE);
        }

        // The current price prints with the currency right before it, such as "₹499".
        holder.binding.startText.setText(CommonUtil.Companion.getSpannableText(String.format("%s%s", currency, plansModel.getPrice())));

        // a higher original price is shown struck through
        if (plansModel.getOriginalPrice()!=0 && plansModel.getOriginalPrice()>plansModel.getDiscountedPrice()) {
            String priceString = androidx.activity.i0.newStringBuilder(currency).append(priceFormat.format(plansModel.getOriginalPrice())).toString();
            SpannableString endString = new SpannableString(priceString);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            endString.setSpan(strikethroughSpan, 0, priceString.length(), 0);
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.8F);
            // The smaller size covers only the first character, which shrinks the currency symbol
            // when it is one character long.
            endString.setSpan(relativeSizeSpan, 0, 1, 0);
            holder.binding.titleText.setText(endString);
        }

        holder.binding.subText.setText(plansModel.getSubtitle());

        // A one-month plan hides the per-month line, since it would repeat the price.
        if (plansModel.getMonths()==1) {
            holder.binding.subText2.setVisibility(View.GONE);
        } else {
            holder.binding.subText2.setVisibility(View.VISIBLE);
        }

        // The per-month cost is rounded to a whole number, so 83.33 becomes "₹83/month".
        holder.binding.subText2.setText(CommonUtil.Companion.getSpannableText(String.format("%s%s", currency, Math.round(plansModel.getPerMonthCost()) + "/month")));
        ((LinearLayout) holder.binding.thirdView).setOnClickListener(new PlanClickListener(this, holder, plansModel));
    }

    /**
     * Holds the generated binding for one plan row; the class is inner, so each holder keeps a
     * reference to this adapter.
     */
    public final class PlanViewHolder extends RecyclerView.ViewHolder {

        public final LayoutVariantsBinding binding;

        public PlanViewHolder(LayoutVariantsBinding b) {
            super(b.getLinearRoot());
            this.binding = b;
        }
    }
}
