/*
 * Click handler that closes the alert dialog held by the activity.
 */
package com.valmerix.activity;

import android.view.View;

public final class DismissClickListener6 implements View.OnClickListener {

    public final SubscriptionPaymentActivity_Depricated activity;
    public DismissClickListener6(SubscriptionPaymentActivity_Depricated act)
    {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        // Dismissal is skipped while the activity is finishing or destroyed, when the dialog's
        // window may already be gone.
        if (!activity.isFinishing() && !activity.isDestroyed())
            activity.alertDialog.dismiss();

    }
}
