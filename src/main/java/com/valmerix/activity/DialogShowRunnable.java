/*
 * Deferred task that shows a dialog for the payment screen only while that activity is neither
 * finishing nor destroyed, since showing a dialog on a dead window throws. Any exception is
 * printed instead of propagating.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.app.Dialog;

public final class DialogShowRunnable
  implements Runnable
{
  public final SubscriptionPaymentBaseClass activity;
  public final Dialog dialog;

  public DialogShowRunnable(SubscriptionPaymentBaseClass paramSubscriptionPaymentBaseClass, Dialog paramDialog)
  {
    activity = paramSubscriptionPaymentBaseClass;
    dialog = paramDialog;
  }

  @Override
  public final void run()
  {
    Activity localObject = activity;
    try
    {
      if (!localObject.isFinishing() && !localObject.isDestroyed())
      {
        dialog.show();
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
