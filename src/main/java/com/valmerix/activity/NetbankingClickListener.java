/*
 * Starts a net banking payment from PaymentOptionActivity. It disables the tapped button, reloads
 * the cached user data, records the chosen option and logs the click, then picks a payment
 * gateway.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.constant.AppConstants;
import com.valmerix.util.CommonUtil;

public final class NetbankingClickListener implements View.OnClickListener {
    public final PaymentOptionActivity activity;

    public NetbankingClickListener(PaymentOptionActivity paymentOptionActivity) {
        this.activity = paymentOptionActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.disableButtonClick(view);
        this.activity.userInfo = this.activity.userCacheManager.getUserData();
        this.activity.selectedPaymentOption = "Netbanking";
        this.activity.firebaseAnalytics.logEvent("Sub_intrnl_pay_NetBanking_click", null);
        // The Razorpay path runs a login check first and stops if it returns false; the PayU path
        // below runs without that check.
        if (this.activity.isRazorPaySupport) {
            PaymentOptionActivity paymentOptionActivity = this.activity;
            if (CommonUtil.Companion.checkLoginForPayment(paymentOptionActivity.sharedPreferences, paymentOptionActivity.userCacheManager, paymentOptionActivity)) {
                PaymentOptionActivity.startRazorPayPayment(this.activity, AppConstants.PAYMENT_TYPE_NETBANKING);
                return;
            }
            return;
        }
        PaymentOptionActivity.startPayUBizPayment(this.activity, AppConstants.PAYMENT_TYPE_NETBANKING);
    }
}
