/*
 * On each click, the device vibrates for 70 ms through the coupon adapter's context. The holder's
 * current position and the clicked view are then passed to the adapter's item click listener.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

public final class VibrateClickListener implements View.OnClickListener {
    public final CouponAdapter adapter;
    public final CouponAdapter.CouponViewHolder holder;

    public VibrateClickListener(CouponAdapter adapter, CouponAdapter.CouponViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        CouponAdapter couponAdapter = this.adapter;
        ((Vibrator) couponAdapter.context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(70L);
        // The position is read at click time, so it reflects any moves since binding. It is
        // NO_POSITION when the holder is no longer bound.
        couponAdapter.clickListener.onItemClick(this.holder.getBindingAdapterPosition(), view);
    }
}
