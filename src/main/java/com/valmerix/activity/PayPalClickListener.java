/*
 * Starts a payment when the PayPal option is tapped. It uses PayPal when the activity marks it as
 * supported, and otherwise falls back to Razorpay with the card payment type.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.constant.AppConstants;
import com.valmerix.util.CommonUtil;

public final class PayPalClickListener implements View.OnClickListener {
    public final PaymentOptionActivity activity;

    public PayPalClickListener(PaymentOptionActivity paymentOptionActivity) {
        this.activity = paymentOptionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PaymentOptionActivity paymentOptionActivity = this.activity;
        // The tapped view goes to disableButtonClick before any other work.
        paymentOptionActivity.disableButtonClick(view);
        // The user data is reloaded from the cache on each tap, so the payment starts with the
        // latest stored values.
        paymentOptionActivity.userInfo = paymentOptionActivity.userCacheManager.getUserData();
        paymentOptionActivity.firebaseAnalytics.logEvent("Sub_intrnl_pay_paypal_click", null);
        // This is set to "PayPal" before either branch runs, so it holds "PayPal" even when the
        // Razorpay route is taken.
        paymentOptionActivity.selectedPaymentOption = "PayPal";
        if (paymentOptionActivity.isPaypalSupported) {
            PaymentOptionActivity.startPayPalPayment(paymentOptionActivity);
        } else if (CommonUtil.Companion.canStartPayment(paymentOptionActivity.sharedPreferences, paymentOptionActivity.userCacheManager, paymentOptionActivity)) {
            PaymentOptionActivity.startRazorPayPayment(paymentOptionActivity, AppConstants.PAYMENT_TYPE_CARD);
        }
    }
}
