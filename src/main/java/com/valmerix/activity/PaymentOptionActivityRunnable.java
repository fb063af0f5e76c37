/*
 * Dismisses the shared progress dialog when run, and does nothing if none is showing.
 */
package com.valmerix.activity;

import com.valmerix.customViews.ProgressDialogHelper;

public final class PaymentOptionActivityRunnable implements Runnable {
    @Override
    public final void run() {
        if (ProgressDialogHelper.isDialogShowing()) {
            ProgressDialogHelper.dismissProgressDialog();
        }
    }
}
