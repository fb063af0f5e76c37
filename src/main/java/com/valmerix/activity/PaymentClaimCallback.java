/*
 * Handles the claim button in the half-screen subscription popup. It logs the click and applies a
 * fixed coupon code unless the offer rule below stops it.
 */
package com.valmerix.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.valmerix.callback.ItemClickListener;

public final class PaymentClaimCallback implements ItemClickListener {
    public final SubscriptionPaymentActivity_Depricated activity;

    public PaymentClaimCallback(SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity_Depricated) {
        this.activity = subscriptionPaymentActivity_Depricated;
    }

    @Override
    public final void onItemClick(int i, View view) {
        this.activity.firebaseAnalytics.logEvent("Sub_halfScr_popup_1_claim_btn_click", null);
        if (!TextUtils.isEmpty(this.activity.finalAmount)) {
            // A finalAmount that is not a number throws NumberFormatException. For example, 300
            // with the offer visible returns early, while 200 or an empty amount goes on to apply
            // the coupon.
            double doubleValue = Double.valueOf(this.activity.finalAmount).doubleValue();
            // The coupon is not applied again while the offer is shown for amounts of 250 or more.
            if (((RelativeLayout) this.activity.binding.offerLayout.offerContainer).getVisibility() == 0 && doubleValue >= 250.0d) {
                return;
            }
        }
        this.activity.applyCoupon("EDRV250", "0");
    }
}
