/*
 * Starts a card payment from the payment options screen. It disables the tapped button, refreshes
 * the cached user, records the choice and logs an event, then uses Razorpay when the activity
 * supports it and PayPal otherwise.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.constant.AppConstants;
import com.valmerix.util.CommonUtil;

public final class PaymentCardClickListener implements View.OnClickListener {
    public final PaymentOptionActivity activity;

    public PaymentCardClickListener(PaymentOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.disableButtonClick(view);
        activity.userInfo = activity.userCacheManager.getUserData();
        activity.selectedPaymentOption = "Pay via Card";
        activity.firebaseAnalytics.logEvent("Sub_intrnl_pay_card_click", null);
        if (activity.isRazorPaySupport) {
            // If the payment pre-check fails, the click ends here, before selectedPaymentType is
            // set and before any payment starts.
            if (!CommonUtil.Companion.canProceedWithPayment(activity.sharedPreferences,
                    activity.userCacheManager, activity)) {
                return;
            }
            activity.selectedPaymentType = AppConstants.PAYMENT_TYPE_CARD;
            PaymentOptionActivity.startRazorPayPayment(activity, AppConstants.PAYMENT_TYPE_CARD);
        } else {
            PaymentOptionActivity.startPayPalPayment(activity);
        }
    }
}
