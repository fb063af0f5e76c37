/*
 * Listens for a dialog being cancelled and, when its cancelable flag is set, forwards the cancel
 * as a click on the payment bottom sheet's close button.
 */
package com.valmerix.activity;

import android.content.DialogInterface;

public final class PaymentCancelListener implements DialogInterface.OnCancelListener {
    public final boolean cancelable;
    public final SubscriptionPaymentActivity_Depricated activity;

    public PaymentCancelListener(SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity_Depricated) {
        this.activity = subscriptionPaymentActivity_Depricated;
        this.cancelable = false;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (this.cancelable) {
            this.activity.binding.bottomSheetLayout.closeButton.performClick();
        }
    }
}
