/*
 * Click handler that finishes the payment activity and then dismisses its dialog, both in the same
 * click.
 */
package com.valmerix.activity;

import android.view.View;

public final class DismissClickListener4 implements View.OnClickListener {
    public final SubscriptionPaymentActivity_Depricated activity;

    public DismissClickListener4(SubscriptionPaymentActivity_Depricated activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.dialog.dismiss();
    }
}
