/*
 * Runnable that shows a dialog for the deprecated subscription payment activity, but only while
 * that activity is neither finishing nor destroyed; any exception thrown while showing is printed
 * and dropped.
 */
package com.valmerix.activity;

import android.app.Dialog;

public final class ShowDialogRunnable implements Runnable {
  public final SubscriptionPaymentActivity_Depricated activity;
  public final Dialog dialog;

  public ShowDialogRunnable(SubscriptionPaymentActivity_Depricated activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void run() {
    try {
      if (activity.isFinishing() || activity.isDestroyed()) {
        return;
      }
      dialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
