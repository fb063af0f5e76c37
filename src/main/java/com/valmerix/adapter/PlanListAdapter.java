/*
 * Shows subscription plans as selectable cards, limited to the first three. onCreateViewHolder
 * builds a FragmentRecommendedCourseBinding from eleven required views. onBindViewHolder fills in
 * the name, the price (parsed as HTML with the currency prefix), the struck-through original price
 * when there is a discount, the message and the monthly cost. selectedPosition decides which card
 * is highlighted, and each bind copies that state into the plan model's selected flag. Binding a
 * best-value plan also writes its formatted monthly cost to the default SharedPreferences, and
 * each card's click is handed to PlanClickListener2 together with the adapter, the holder and the
 * plan.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.databinding.FragmentRecommendedCourseBinding;
import com.valmerix.datamodels.ViewMorePlansModel;
import com.valmerix.util.AdapterCallbackHolder;
import com.valmerix.util.CommonUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;

public final class PlanListAdapter extends RecyclerView.Adapter {

    public final List<ViewMorePlansModel.PlanItem> plans;
    public final SharedPreferences preferences;
    public final String currency;
    public final OnPlanSelectListener listener;
    /**
     * "#.#" keeps at most one decimal digit: 166.666 formats as "166.7" and 200.0 as "200".
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("#.#");
    /**
     * -1 means no plan is selected, so every bound card is drawn unselected until this changes.
     */
    public int selectedPosition = -1;

    public PlanListAdapter(Activity activity, ArrayList<ViewMorePlansModel.PlanItem> arrayList, String str, AdapterCallbackHolder adapterCallbackHolder) {
        this.plans = arrayList;
        this.currency = str;
        // These are the app-wide default preferences, the ones that receive "per_month_cost"
        // during binding.
        this.preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity);
        this.listener = adapterCallbackHolder;
    }

    public interface OnPlanSelectListener {
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_view_moreplans_popup, parent, false);
        // i tracks the id of the lookup in progress, so the exception below names the first
        // missing view.
        int i = ViewIds.ivCheckPlan;
        ImageView checkPlanImage = (ImageView) ViewBindings.findChildViewById(inflate, i);
        if (checkPlanImage != null) {
            i = ViewIds.ivPlanBestValue;
            ImageView bestValueImage = (ImageView) ViewBindings.findChildViewById(inflate, i);
            if (bestValueImage != null) {
                // The root LinearLayout fills two binding slots, as the root and again as the
                // following argument.
                LinearLayout rootLayout = (LinearLayout) inflate;
                i = ViewIds.llPlan;
                LinearLayout planLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                if (planLayout != null) {
                    i = ViewIds.llPlanCost;
                    LinearLayout planCostLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                    if (planCostLayout != null) {
                        i = ViewIds.rlPlan;
                        RelativeLayout planRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                        if (planRelativeLayout != null) {
                            i = ViewIds.tvPlanCostPrice;
                            TextView costPriceText = (TextView) ViewBindings.findChildViewById(inflate, i);
                            if (costPriceText != null) {
                                i = ViewIds.tvPlanMessage;
                                TextView messageText = (TextView) ViewBindings.findChildViewById(inflate, i);
                                if (messageText != null) {
                                    i = ViewIds.tvPlanPerMonth;
                                    TextView perMonthText = (TextView) ViewBindings.findChildViewById(inflate, i);
                                    if (perMonthText != null) {
                                        i = ViewIds.tvPlanPrice;
                                        TextView priceText = (TextView) ViewBindings.findChildViewById(inflate, i);
                                        if (priceText != null) {
                                            i = ViewIds.tvPlanShortMessage;
                                            TextView shortMessageText = (TextView) ViewBindings.findChildViewById(inflate, i);
                                            if (shortMessageText != null) {
                                                i = ViewIds.tvPopular;
                                                TextView popularText = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                if (popularText != null) {
                                                    // All eleven lookups must succeed before the binding
                                                    // is built; the first failure leaves the nested ifs
                                                    // and throws.
                                                    return new PlanViewHolder(new FragmentRecommendedCourseBinding(rootLayout, checkPlanImage, bestValueImage, rootLayout, planLayout, planCostLayout, planRelativeLayout, costPriceText, messageText, perMonthText, priceText, shortMessageText, popularText));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlanViewHolder planViewHolder = (PlanViewHolder) holder;
        ViewMorePlansModel.PlanItem planItem = this.plans.get(position);
        // This throws NullPointerException if the list holds null at this position.
        planItem.getClass();
        FragmentRecommendedCourseBinding fragmentRecommendedCourseBinding = planViewHolder.binding;
        fragmentRecommendedCourseBinding.planNameText.setText(planItem.getName());
        fragmentRecommendedCourseBinding.originalPriceText.setText(planItem.getName());
        // The model's selected flag follows the highlighted row. For example, with
        // selectedPosition 1, binding row 1 sets it to true and binding rows 0 and 2 set it to
        // false.
        if (this.selectedPosition == position) {
            ((LinearLayout) fragmentRecommendedCourseBinding.planLayout).setSelected(true);
            this.plans.get(this.selectedPosition).getId();
            this.plans.get(this.selectedPosition).setSelected(true);
        } else {
            ((LinearLayout) fragmentRecommendedCourseBinding.planLayout).setSelected(false);
            this.plans.get(position).setSelected(false);
        }
        if (planItem.isBestValue()) {
            SharedPreferences sharedPreferences = this.preferences;
            DecimalFormat format = this.decimalFormat;
            // The value is written on every bind of a best-value plan, so when several plans are
            // flagged, the last one bound wins. For example, 166.666 is stored as "166.7".
            sharedPreferences.edit().putString("per_month_cost", format.format(planItem.getPerMonthCost())).apply();
            ImageView imageView = (ImageView) fragmentRecommendedCourseBinding.bestValueImage;
            // bringToFront raises the badge above its sibling views so the card's other content
            // cannot cover it.
            imageView.bringToFront();
            imageView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(planItem.getHighlightText())) {
                TextView textView = (TextView) fragmentRecommendedCourseBinding.highlightText;
                textView.setVisibility(View.VISIBLE);
                textView.setText(planItem.getHighlightText());
            }
        } else {
            ((ImageView) fragmentRecommendedCourseBinding.bestValueImage).setVisibility(View.GONE);
            ((TextView) fragmentRecommendedCourseBinding.highlightText).setVisibility(View.GONE);
        }
        TextView priceView = (TextView) fragmentRecommendedCourseBinding.priceText;
        Object[] args = new Object[2];
        String currency = this.currency;
        args[0] = currency;
        args[1] = planItem.getPrice();
        // The price goes through HTML parsing, so the currency may be an HTML entity; with
        // "&#8377;" and 499 the view shows the rupee sign then 499.
        priceView.setText(CommonUtil.Companion.fromHtml(String.format("%s%s", args)));
        // Both conditions must hold: the original price is non-zero and above getAmount. For
        // example, an original price of 999 with an amount of 499 shows the struck-through "₹999",
        // while an original price of 0 skips this block. getPrice, not getAmount, supplies the
        // text shown above.
        if (planItem.getOriginalPrice().doubleValue() != 0.0 && planItem.getOriginalPrice() > planItem.getAmount()) {
            StringBuilder sb = new StringBuilder(currency);
            sb.append((CharSequence) this.decimalFormat.format(planItem.getOriginalPrice()));
            String originalPrice = sb.toString();
            SpannableString spannableString = new SpannableString(originalPrice);
            spannableString.setSpan(new StrikethroughSpan(), 0, originalPrice.length(), 0);
            // The 0.8 size applies only to index 0, the first character of the currency string, so
            // a one-character symbol is drawn smaller than the digits.
            spannableString.setSpan(new RelativeSizeSpan(0.8f), 0, 1, 0);
            fragmentRecommendedCourseBinding.originalPriceText.setText(spannableString);
        }
        fragmentRecommendedCourseBinding.messageText.setText(planItem.getMessage());
        // the per-month price is hidden for a one-month plan
        if (planItem.getMonths() == 1) {
            fragmentRecommendedCourseBinding.perMonthText.setVisibility(View.GONE);
        } else {
            fragmentRecommendedCourseBinding.perMonthText.setVisibility(View.VISIBLE);
        }
        // The monthly cost is rounded to a whole number, so 166.6 with currency "₹" becomes
        // "₹167/month". The text is set even when the view is hidden.
        fragmentRecommendedCourseBinding.perMonthText.setText(CommonUtil.Companion.fromHtml(String.format("%s%s", currency, Math.round((double) planItem.getPerMonthCost()) + "/month")));
        ((LinearLayout) fragmentRecommendedCourseBinding.planLayout).setOnClickListener(new PlanClickListener2(this, planViewHolder, planItem));
    }

    @Override
    public final int getItemCount() {
        // Lists of 0 to 3 plans show every plan, and any longer list shows only the first three; 5
        // plans, for example, give 3 rows.
        return this.plans.size() < 4 ? this.plans.size() : 3;
    }

    /**
     * This is an inner class, so each holder keeps a reference to its adapter.
     */
    public final class PlanViewHolder extends RecyclerView.ViewHolder {
        public final FragmentRecommendedCourseBinding binding;

        public PlanViewHolder(FragmentRecommendedCourseBinding fragmentRecommendedCourseBinding) {
            super(fragmentRecommendedCourseBinding.root);
            this.binding = fragmentRecommendedCourseBinding;
        }
    }
}
