/*
 * Dialog button handler that reruns payment by simulating a click on the subscription screen's pay
 * button, so the pay button's own handler runs again; the which argument is ignored.
 */
package com.valmerix.activity;

import android.content.DialogInterface;

public final class SubscriptionDialogClickListener implements DialogInterface.OnClickListener {

    public final SubscriptionPaymentActivity_Depricated.PaymentCallback parent;

    public SubscriptionDialogClickListener(SubscriptionPaymentActivity_Depricated.PaymentCallback paymentCallback) {
        parent = paymentCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        parent.activity.binding.payButton.performClick();
    }
}
