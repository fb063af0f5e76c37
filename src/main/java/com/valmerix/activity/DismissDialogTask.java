/*
 * Runnable that dismisses the dialog only while the payment screen is neither finishing nor
 * destroyed and the dialog is non-null and showing. This lets it run later without touching a dead
 * window.
 */
package com.valmerix.activity;

import android.app.Dialog;

public final class DismissDialogTask implements Runnable {
    public final SubscriptionPaymentActivity_Depricated activity;
    public final Dialog dialog;

    public DismissDialogTask(SubscriptionPaymentActivity_Depricated activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing() && !activity.isDestroyed() && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
