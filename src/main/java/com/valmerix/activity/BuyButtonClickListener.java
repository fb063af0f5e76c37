/*
 * Buy-button click handler for the deprecated subscription payment screen. Each click logs an
 * analytics event and then, in most cases, calls applyCoupon on the activity; the price string is
 * only parsed when it is non-empty.
 */
package com.valmerix.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.valmerix.callback.ItemClickListener;

/**
 * Buy click applies the VALMERIX200 coupon, unless a coupon is shown and the price is 200 or more.
 */
public final class BuyButtonClickListener implements ItemClickListener {
  public final SubscriptionPaymentActivity_Depricated activity;

  public BuyButtonClickListener(SubscriptionPaymentActivity_Depricated activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(int position, View v) {
    activity.analytics.logEvent("Sub_halfScr_popup_2_buy_btn_click", null);

    if (!TextUtils.isEmpty(activity.finalPrice)) {
      double amount = Double.valueOf(activity.finalPrice);
      if (((RelativeLayout) activity.binding.priceDetails.couponAppliedLayout).getVisibility() == View.VISIBLE) {
        // Example: finalPrice "250" with the applied layout visible returns here; "150", or any
        // price with that layout hidden, reapplies the coupon.
        if (amount >= 200) {
          return;
        }
      }
      activity.applyCoupon("VALMERIX200", "0");
    } else {
      activity.applyCoupon("VALMERIX200", "0");
    }
  }
}
