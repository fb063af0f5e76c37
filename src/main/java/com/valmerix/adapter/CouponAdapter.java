/*
 * Shows each coupon as its code, a "save upto" line with a percentage or a currency amount plus an
 * optional description, and an apply button. A fixed coupon code is the only one that reveals the
 * extra description view. Taps on the apply button go to a VibrateClickListener created for the
 * bound holder, and clickListener is only stored here.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.CouponModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import android.view.ViewGroup;

public final class CouponAdapter extends RecyclerView.Adapter {

    public final ArrayList<CouponModel> coupons;
    public final Context context;
    public final ItemClickListener clickListener;
    /**
     * Up to two decimals with trailing zeros dropped: 10.0 prints "10", 12.5 prints "12.5" and
     * 3.456 prints "3.46".
     */
    public final DecimalFormat priceFormat = new DecimalFormat("#.##");

    public CouponAdapter(Context context, ArrayList<CouponModel> coupons, ItemClickListener clickListener)
    {
        this.context = context;
        this.coupons = coupons;
        this.clickListener = clickListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(LayoutRes.item_view_coupon, viewGroup, false);
        return new CouponViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final CouponViewHolder holder = (CouponViewHolder) viewHolder;
        final CouponModel coupon = coupons.get(i);

        String str = coupon.getCode();
        holder.codeView.setText(str);
        if (coupon.isPercentage()) {
            // A percentage coupon with discount 15 reads "<save_upto text> 15% "; the %% in the
            // pattern yields one literal percent sign.
            holder.discountView.setText(String.format(context.getString(StringResources.save_upto) + " %s%% ", priceFormat.format(coupon.getDiscount())));
        } else {
            // An amount coupon puts the currency right before the number, so currency "$" and
            // discount 50 read "<save_upto text> $50 ".
            holder.discountView.setText(String.format(context.getString(StringResources.save_upto) + " %s%s ", coupon.getCurrency(), priceFormat.format(coupon.getDiscount())));
        }
        if (!TextUtils.isEmpty(coupon.getDescription())) {
            // The description goes on the same discount line after a space, not into
            // descriptionView.
            holder.discountView.append(" " + coupon.getDescription());
        }

        // Only this code, compared ignoring case, shows descriptionView; every other code hides
        // it, which also resets recycled rows.
        if (coupon.getCode().equalsIgnoreCase("VALMERIX200")) {
            holder.descriptionView.setVisibility(View.VISIBLE);
        } else {
            holder.descriptionView.setVisibility(View.GONE);
        }

        // The apply tap is handled by VibrateClickListener with this holder.
        holder.applyView.setOnClickListener(new VibrateClickListener(this, holder));
    }

    @Override
    public final int getItemCount()
    {
        // A null coupon list shows no rows; unlike ContentAdapter3 the count is read live from the
        // list.
        return coupons == null ? 0 : coupons.size();
    }

    public static final class CouponViewHolder extends RecyclerView.ViewHolder {

        public final TextView codeView;
        public final TextView applyView;
        public final TextView descriptionView;
        public final TextView discountView;

        public CouponViewHolder(View itemView) {
            super(itemView);
            codeView = itemView.findViewById(ViewIds.tvCouponCode);
            applyView =itemView.findViewById(ViewIds.tvApplyCoupon);
            discountView =itemView.findViewById(ViewIds.tvCouponDiscount);

            descriptionView=itemView.findViewById(ViewIds.tvCouponDescription);
        }
    }
}
