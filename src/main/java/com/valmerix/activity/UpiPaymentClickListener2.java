/*
 * UPI button handler on the payment options screen. It disables the clicked view, logs an
 * analytics event and records "UPI" as the selected option. Then it starts a Razorpay UPI payment
 * only if the canProceed check passes, or starts the other gateway's UPI payment when Razorpay is
 * not supported.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.constant.AppConstants;
import com.valmerix.util.CommonUtil;

public final class UpiPaymentClickListener2 implements View.OnClickListener {
    public final PaymentOptionActivity activity;

    public UpiPaymentClickListener2(PaymentOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.disableButtonClick(v);
        activity.firebaseAnalytics.logEvent("Sub_intrnl_pay_UPI_click", null);
        activity.selectedPaymentOption = "UPI";
        // The canProceed check applies only on the Razorpay path; the other gateway starts
        // unconditionally.
        if (activity.isRazorPaySupport) {
            if (CommonUtil.Companion.canProceed(activity.sharedPreferences, activity.userCacheManager, activity)) {
                PaymentOptionActivity.startRazorPayPayment(activity, AppConstants.PAYMENT_TYPE_UPI);
            }
        } else {
            PaymentOptionActivity.startPayUBizPayment(activity, AppConstants.PAYMENT_TYPE_UPI);
        }
    }
}
