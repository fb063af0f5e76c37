/*
 * On tap, logs an analytics event and swaps the payment screen's panels, showing the other-options
 * container and hiding the payment-options container, so only the former remains visible.
 */
package com.valmerix.activity;

import android.view.View;

final public class OtherPaymentClickListener implements View.OnClickListener {
    public final PaymentOptionActivity activity;

    public OtherPaymentClickListener(PaymentOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.firebaseAnalytics.logEvent("Sub_intrnl_pay_otherOpt_click", null);
        activity.binding.otherOptions.otherOptionsContainer.setVisibility(View.VISIBLE);
        activity.binding.otherOptions.paymentOptionsContainer.setVisibility(View.GONE);
    }
}
