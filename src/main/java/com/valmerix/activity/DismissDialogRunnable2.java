/*
 * Runnable that closes a progress dialog only while its activity is still alive and the dialog is
 * actually on screen.
 */
package com.valmerix.activity;

import android.app.Dialog;

public final class DismissDialogRunnable2 implements Runnable {
    public final SubscriptionPaymentBaseClass activity;
    public final Dialog dialog;

    public DismissDialogRunnable2(SubscriptionPaymentBaseClass baseActivity, Dialog progressDialog) {
        activity = baseActivity;
        dialog = progressDialog;
    }

    @Override
    public void run() {
        // Each guard is checked before dismissing. A finishing or destroyed activity, a null
        // dialog or a hidden one all cause nothing to happen.
        if (!activity.isFinishing() && !activity.isDestroyed() && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
